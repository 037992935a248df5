/*
 * Drives VideoListTask and VideoDetailTask against the server through one recording callback,
 * waiting after each load until one more answer has been heard. The list test pages through twenty
 * videos, the detail test looks up a known id and an unknown one, and the last test stops the
 * server first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VideoTaskTest extends PlatformTest {
    /** What a callback heard: codes, or "error: ..." texts. */
    private final List<Object> heard = new ArrayList<Object>();
    /**
     * JUnit makes a fresh instance for each test, so heard starts empty and waitFor counts only
     * this test's answers.
     */
    private final DataCallback callback = new DataCallback() {
        @Override
        public void onDataChanged(int code) {
            heard.add(code);
        }

        @Override
        public void onError(String message) {
            heard.add("error: " + message);
        }
    };

    @Test
    public void listPagesThroughVideosAndKeepsAdsOfTheFirstPage() {
        VideoListTask task = new VideoListTask(callback);
        task.reset();
        waitFor(() -> heard.size() == 1);
        assertEquals(18, task.getVideoList().size());
        assertEquals("视频广告1", task.getAdList().get(0).getTitle());
        assertTrue(task.hasMore());

        task.loadNextPage();
        waitFor(() -> heard.size() == 2);
        // Eighteen plus two: the second page is appended, and its last video is v20.
        assertEquals(20, task.getVideoList().size());
        assertEquals("v20", task.getVideoList().get(19).getId());
        assertEquals("page 2 has no ad list", 2, task.getAdList().size());
        assertFalse(task.hasMore());

        task.reset();
        waitFor(() -> heard.size() == 3);
        // Eighteen again, not 38, so reset replaces the list rather than adding to it.
        assertEquals(18, task.getVideoList().size());
    }

    @Test
    public void detailGivesTheVideoOfItsIdAndAnUnknownIdEndsInOnError() {
        VideoDetailTask task = new VideoDetailTask(callback, "v7");
        task.load();
        waitFor(() -> heard.size() == 1);
        assertEquals(JsonRequestTask.CONTENT, heard.get(0));
        assertEquals("珠宝视频7", task.getVideo().getTitle());

        VideoDetailTask unknown = new VideoDetailTask(callback, "v99");
        unknown.load();
        waitFor(() -> heard.size() == 2);
        assertEquals("error: 视频不存在", heard.get(1));
        // An unknown id leaves no video set.
        assertNull(unknown.getVideo());
    }

    @Test
    public void aPlatformThatCannotBeReachedEndsInOnError() {
        // With the server stopped the request cannot connect, and the callback hears a message
        // beginning with the network-error text.
        server.stop();
        new VideoListTask(callback).reset();
        waitFor(() -> heard.size() == 1);
        assertTrue(heard.get(0).toString(), heard.get(0).toString().startsWith("error: 网络错误"));
    }
}
