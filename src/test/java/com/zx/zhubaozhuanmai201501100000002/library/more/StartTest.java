/*
 * Builds the launcher after signIn, gathers the non-empty texts of visible views in depth-first
 * layout order, and checks that the title comes first, the version line appears somewhere and five
 * entries come in a row.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the launcher against the platform stand-in. Prints the texts on the screen, so
 * `mvn -q test -Dtest=StartTest` is also how the app is started here.
 */
public class StartTest extends PlatformTest {

    @Test
    public void launcherShowsTheMoreHub() {
        signIn();
        // setup() runs create, start, postCreate, resume and visible, so the decor view already
        // holds the laid-out screen.
        HomeIntentActivity activity = Robolectric.buildActivity(HomeIntentActivity.class).setup().get();
        List<String> texts = new ArrayList<String>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n  " + String.join("\n  ", texts));

        assertEquals("更多", texts.get(0));
        assertTrue(texts.contains("当前版本：1.0"));
        // indexOf gives -1 when the entry is missing, and subList(-1, 4) then throws instead of
        // failing the assertion.
        int contactUs = texts.indexOf("联系我们");
        assertEquals(Arrays.asList("联系我们", "代理加盟", "帮助", "论坛", "首页一"), texts.subList(contactUs, contactUs + 5));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE drops its whole subtree, because its children are not shown
        // whatever their own visibility is.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their texts are gathered too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
