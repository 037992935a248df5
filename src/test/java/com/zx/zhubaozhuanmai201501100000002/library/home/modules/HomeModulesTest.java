package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class HomeModulesTest extends PlatformTest {
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private Activity tab(char t) {
        return open(HomeIntentActivity.class, new Intent().putExtra("className", "unnamed.HomeTabB" + t + "Fragment"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T v(View root, int id) {
        return (T) root.findViewById(id);
    }

    private static <T extends View> T v(Activity a, int id) {
        return v(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) v(root, id)).getText().toString();
    }

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bannerShowsOnePageABannerWithTheIndicatorAndMovesOnByItself() {
        Activity a = tab('f');
        ViewPager pager = v(a, R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        assertEquals(View.VISIBLE, v(a, R.id.home_indicator).getVisibility());
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void classifyGridShowsEachStylesShareOfClassesAndCRowsWithProductsAndSmallClasses() {
        String tabs = "hbaegcl"; // styles A F G B D E C
        int[] counts = {8, 8, 8, 6, 4, 4, 2};
        for (int i = 0; i < tabs.length(); i++) {
            GridView grid = v(tab(tabs.charAt(i)), R.id.home_gridView);
            int count = counts[i];
            waitFor(() -> grid.getAdapter().getCount() == count);
            View first = grid.getAdapter().getView(0, null, grid);
            if (i < 6) {
                assertEquals("黄金", text(first, R.id.home_classify_txt));
            }
            if (i < 4) { // the "all" tile goes untitled
                assertEquals("", text(grid.getAdapter().getView(count - 1, null, grid), R.id.home_classify_txt));
            }
            if (i == 4) {
                assertEquals("足金饰品", text(first, R.id.home_classify_tip_txt));
            }
            if (i == 6) {
                assertEquals("黄金饰品", text(first, R.id.home_classify_txt));
                assertEquals("和田玉平安扣吊坠", text(first, R.id.product_title_2));
                assertEquals(4, ((GridView) v(first, R.id.classify_gridView)).getAdapter().getCount());
            }
        }
    }

    @Test
    public void theAllTileOpensClassifyAllActivityListingEveryClass() {
        String tabs = "hbae"; // styles A F G, then B with its 6th tile
        for (int i = 0; i < 4; i++) {
            Activity a = tab(tabs.charAt(i));
            GridView grid = v(a, R.id.home_gridView);
            int all = i < 3 ? 7 : 5;
            waitFor(() -> grid.getAdapter().getCount() > all);
            grid.performItemClick(null, 0, 0);
            assertNull("a class's own page is a hidden name", started(a));
            grid.performItemClick(null, all, all);
            Intent intent = started(a);
            assertEquals(ClassifyAllActivity.class.getName(), intent.getComponent().getClassName());
            ListView list = v(open(ClassifyAllActivity.class, intent), R.id.type_list);
            assertEquals(10, list.getAdapter().getCount());
            assertEquals("水晶", ((TextView) list.getAdapter().getView(9, null, list)).getText().toString());
        }
    }
}
