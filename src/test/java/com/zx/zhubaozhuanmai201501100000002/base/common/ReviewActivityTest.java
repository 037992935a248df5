/*
 * Drives the review screens through Robolectric against the server that PlatformTest provides.
 * open builds ReviewActivity from an intent that carries an id and a type. list finds the review
 * fragment by its tag, and rows and first read that fragment's list view. The tests cover paging
 * and refresh, writing a review in WriteReviewActivity and handing the result back, and which
 * fragment and title button each type gets. Each test changes the server's stored lists partway
 * through, so later steps in a method depend on the earlier ones.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.ReviewItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ErrorDialog;

public class ReviewActivityTest extends PlatformTest {

    /**
     * Builds an explicit intent by class name for either screen. The type extra decides which list
     * fragment is used and whether the write button shows, as the last test checks.
     */
    private static Intent reviews(Class<?> screen, String id, String type) {
        return new Intent().setClassName("com.zx.zhubaozhuanmai201501100000002", screen.getName())
                .putExtra("", id).putExtra("type", type);
    }

    private static ReviewActivity open(String id, String type) {
        // setup takes the activity through create, start and resume, so the fragment exists and
        // has started loading by the time this returns.
        return Robolectric.buildActivity(ReviewActivity.class, reviews(ReviewActivity.class, id, type)).setup().get();
    }

    private static ReviewListFragment list(ReviewActivity activity) {
        // list(other) must pass this cast and also be a ReviewFragment, so ReviewFragment is a
        // subclass of ReviewListFragment.
        return (ReviewListFragment) activity.getSupportFragmentManager().findFragmentByTag("reviewlist");
    }

    private static int rows(ReviewListFragment fragment) {
        ListView listView = fragment.getRefreshableListView();
        // getCount includes footer views. They are subtracted so that a footer shown while more
        // rows load is not counted as a review.
        return listView.getCount() - listView.getFooterViewsCount();
    }

    private static String first(ReviewListFragment fragment) {
        return ((ReviewItem) fragment.getRefreshableListView().getItemAtPosition(0)).getContent();
    }

    /** A finger pulling down 240 px from the top of the view, in 12 small moves. */
    private static void pullDown(View view) {
        // All events share the down time start. Each move comes 16 ms and 20 px after the last, so
        // y runs 30, 50 … 250. The up event lands at y 250 after 208 ms, which is 13 × 16.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 12; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, 50, 10 + i * 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 208, MotionEvent.ACTION_UP, 50, 250, 0));
    }

    private static void settle() {
        try {
            // A fixed wait gives a reply that is still in flight, such as an unwanted extra page,
            // time to land. Waiting for a change that must not happen could never end on its own.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure rather than a shortened wait.
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    @Test
    public void reviewsShowByPagesAndRefreshFromPageOne() {
        ReviewListFragment fragment = list(open("e1", "1"));
        // The first page holds 10 reviews, and the list starts with the first stored one.
        waitFor(() -> rows(fragment) == 10);
        assertEquals("评论1：款式好看，做工精细", first(fragment));

        ListView listView = fragment.getRefreshableListView();
        // Selecting the last of the 10 rows brings the end of the list into view. That makes the
        // fragment ask for page 2, which takes the count from 10 to 13.
        listView.setSelection(9);
        waitFor(() -> rows(fragment) == 13);
        // a_ is called directly after the last page has loaded. settle then gives anything it sets
        // off time to finish before the count is checked again.
        fragment.a_();
        settle();
        assertEquals("page 2 joins once, and no page follows the last", 13, rows(fragment));

        // With the first stored review removed, a refresh that really reloads page one must now
        // start with the second review.
        server.list("reviews").remove(0);
        listView.setSelection(0);
        // A pull starts a refresh only while the list is at its top, so the test waits until the
        // list cannot scroll up any further.
        waitFor(() -> !listView.canScrollVertically(-1));
        // The gesture goes to the list view's parent. The parent is cast to e so that isRefreshing
        // can be checked afterwards.
        com.beanu.arad.pulltorefresh.e<?> pull = (com.beanu.arad.pulltorefresh.e<?>) listView.getParent();
        pullDown(pull);
        // A count back at 10 shows the refresh replaced all 13 loaded rows with a fresh first page
        // instead of adding to them.
        waitFor(() -> rows(fragment) == 10);
        assertEquals("评论2：服务热情，值得推荐", first(fragment));
        assertFalse("the refresh has ended", pull.isRefreshing());
    }

    @Test
    public void aWrittenReviewIsStoredAndShowsFirst() {
        signIn();
        ReviewActivity activity = open("e1", "1");
        ReviewListFragment fragment = list(activity);
        waitFor(() -> rows(fragment) == 10);
        // For type 1 the title's right button is visible and starts WriteReviewActivity. The test
        // takes the started intent and builds the writer itself.
        activity.findViewById(R.id.title_right).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent write = shadow.getNextStartedActivity();
        assertEquals(WriteReviewActivity.class.getName(), write.getComponent().getClassName());

        WriteReviewActivity writer = Robolectric.buildActivity(WriteReviewActivity.class, write).setup().get();
        assertEquals(View.GONE, writer.findViewById(R.id.enterprise_save_content).getVisibility());
        writer.findViewById(R.id.title_right).performClick();
        // Submitting with no text shows one toast and leaves the writer open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse("an empty review is refused", writer.isFinishing());

        ((EditText) writer.findViewById(R.id.content)).setText("做工很好");
        writer.findViewById(R.id.title_right).performClick();
        // With text entered, the writer finishes with RESULT_OK only after the server has
        // answered.
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(writer).getResultCode());
        // The new review is stored at index 0 together with the signed-in user's name, so it heads
        // the list on the next load.
        assertEquals("做工很好", server.list("reviews").get(0).get("content").asText());
        assertEquals("张三", server.list("reviews").get(0).get("userName").asText());

        // The writer's RESULT_OK is handed back to the review screen, which must reload so the new
        // review shows first.
        shadow.receiveResult(write, Activity.RESULT_OK, null);
        waitFor(() -> "做工很好".equals(first(fragment)));

        // The server does not know the id x9, so the submit fails. An ErrorDialog appears, the
        // title progress is hidden again, and the writer stays open for another try.
        WriteReviewActivity unknown = Robolectric.buildActivity(WriteReviewActivity.class,
                reviews(WriteReviewActivity.class, "x9", "1")).setup().get();
        ((EditText) unknown.findViewById(R.id.content)).setText("好");
        unknown.findViewById(R.id.title_right).performClick();
        waitFor(() -> unknown.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG) != null);
        assertEquals(View.GONE, unknown.findViewById(R.id.title_progress).getVisibility());
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void typeTwoHasItsOwnListAndOnlyTypeOneMayWrite() {
        // Type 2 gets exactly ReviewListFragment and type 3 gets a ReviewFragment. Neither shows
        // the write button; only type 1 does.
        ReviewActivity news = open("p1", "2");
        assertSame(ReviewListFragment.class, list(news).getClass());
        assertEquals(View.GONE, news.findViewById(R.id.title_right).getVisibility());

        ReviewActivity other = open("p1", "3");
        assertTrue(list(other) instanceof ReviewFragment);
        assertEquals(View.GONE, other.findViewById(R.id.title_right).getVisibility());
        // The type 3 list still loads, and it holds one row for p1.
        waitFor(() -> rows(list(other)) == 1);

        assertEquals(View.VISIBLE, open("e1", "1").findViewById(R.id.title_right).getVisibility());
    }
}
