/*
 * Opens each home module inside HomeIntentActivity and checks what it shows once the server's
 * replies arrive. tab picks a module by one letter placed inside the class name
 * unnamed.HomeTabB…Fragment. open records every controller so the After method can pause, stop and
 * destroy them all, and timers or loads they started do not outlive the test. v looks a view up by
 * id with an unchecked cast to whatever type the caller assigns. It returns null when the id is
 * absent, and several checks rely on that.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
        // The letter goes between unnamed.HomeTabB and Fragment; for example, 'f' gives
        // unnamed.HomeTabBfFragment.
        return open(HomeIntentActivity.class, new Intent().putExtra("className", "unnamed.HomeTabB" + t + "Fragment"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T v(View root, int id) {
        return (T) root.findViewById(id);
    }

    private static <T extends View> T v(Activity a, int id) {
        // Searches the whole window, so views inside fragments are found too.
        return v(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) v(root, id)).getText().toString();
    }

    private static Intent started(Activity a) {
        // Returns and consumes the next started intent, or null if nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bannerShowsOnePageABannerWithTheIndicatorAndMovesOnByItself() {
        Activity a = tab('f');
        ViewPager pager = v(a, R.id.viewpager);
        // Waits for three banner pages and at least one attached child, so getChildAt(0) exists.
        waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        assertEquals(View.VISIBLE, v(a, R.id.home_indicator).getVisibility());
        assertEquals(0, pager.getCurrentItem());
        // With no interaction at all, the pager moves on to page 1 by itself.
        waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void classifyGridShowsEachStylesShareOfClassesAndCRowsWithProductsAndSmallClassesThatTapSafely() {
        String tabs = "hbaegcl"; // styles A F G B D E C
        // Tile counts for each tab, in the same order as the letters. The first six tabs start
        // with the class 黄金.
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
            // Tab 'l', style C, builds rows instead of tiles. Each row shows its class, its
            // products and a small grid of four classes.
            if (i == 6) {
                assertEquals("黄金饰品", text(first, R.id.home_classify_txt));
                assertEquals("和田玉平安扣吊坠", text(first, R.id.product_title_2));
                assertEquals(4, ((GridView) v(first, R.id.classify_gridView)).getAdapter().getCount());
                grid.performItemClick(first, 7, 7); // the eighth row
                assertEquals("a recycled row drops the third product", "",
                        text(grid.getAdapter().getView(1, first, grid), R.id.product_title_3));
            }
        }
    }

    @Test
    public void theAllTileOpensClassifyAllActivityListingEveryClass() {
        String tabs = "hbae"; // styles A F G, then B with its 6th tile
        for (int i = 0; i < 4; i++) {
            Activity a = tab(tabs.charAt(i));
            GridView grid = v(a, R.id.home_gridView);
            // Styles A, F and G put the all tile at position 7 and style B at position 5, so the
            // adapter must hold more items than that.
            int all = i < 3 ? 7 : 5;
            waitFor(() -> grid.getAdapter().getCount() > all);
            grid.performItemClick(null, 0, 0);
            assertNull("a class's own page is a hidden name", started(a));
            // The all tile starts ClassifyAllActivity, which lists ten classes with 水晶 as the
            // tenth.
            grid.performItemClick(null, all, all);
            Intent intent = started(a);
            assertEquals(ClassifyAllActivity.class.getName(), intent.getComponent().getClassName());
            ListView list = v(open(ClassifyAllActivity.class, intent), R.id.type_list);
            assertEquals(10, list.getAdapter().getCount());
            assertEquals("水晶", ((TextView) list.getAdapter().getView(9, null, list)).getText().toString());
        }
    }

    @Test
    public void sixTilesFillOnceSixClassesHaveCome() {
        // Tab 'j' fills six fixed tiles, each with a name and a tip, once six classes have
        // arrived.
        View root = v(tab('j'), R.id.home_layout);
        waitFor(() -> text(root, R.id.item_classify_name_6).equals("银饰"));
        assertEquals("足金饰品", text(root, R.id.item_classify_tips_1));

        while (server.list("homeClassify").size() > 5) server.list("homeClassify").remove(0);
        Activity five = tab('j');
        // The tile fragment is the third child of the tab's content fragment. Its presenter is
        // read directly to learn that the five classes have arrived.
        HomeClassifyFragment tiles = (HomeClassifyFragment) ((FragmentActivity) five).getSupportFragmentManager()
                .findFragmentById(R.id.home_intent_content).getChildFragmentManager().getFragments().get(2);
        waitFor(() -> tiles.presenter.getClassifyList().size() == 5);
        // With fewer than six classes the tiles stay unfilled: the first name is empty and
        // clicking a tile starts nothing.
        assertEquals("", text(tiles.getView(), R.id.item_classify_name_1));
        v(five, R.id.item_classify_1).performClick();
        assertNull(started(five));
    }

    @Test
    public void recommendStylesShowUpToThreeAdImages() {
        // Three ad image slots: one on the left and two stacked on the right.
        int[] ids = {R.id.recommend_left, R.id.recommend_right_top, R.id.recommend_right_bottom};
        for (char t : "bci".toCharArray()) { // styles A B C
            Activity a = tab(t);
            for (int id : ids) {
                // Every slot must get a drawable in tabs b, c and i.
                waitFor(() -> ((ImageView) v(a, id)).getDrawable() != null);
            }
        }
        // Two removals at index 2 drop the ads that followed the first two. The second slot still
        // fills, while the third stays empty.
        server.list("homeAds").remove(2);
        server.list("homeAds").remove(2);
        Activity two = tab('b');
        waitFor(() -> ((ImageView) v(two, ids[1])).getDrawable() != null);
        assertNull(((ImageView) v(two, ids[2])).getDrawable());
    }

    @Test
    public void hotProductsShowInListStylesAToEAndInTheGrids() {
        for (String style : new String[] {"A", "B", "C", "D", "E"}) {
            // HotProductListFragment is opened directly by class name, with its style passed in
            // the bundle extra.
            Bundle args = new Bundle();
            args.putString("style", style);
            Activity a = open(HomeIntentActivity.class, new Intent()
                    .putExtra("className", HotProductListFragment.class.getName()).putExtra("bundle", args));
            LinearLayout list = v(a, R.id.hot_product_listView);
            // The ten products are child views of a LinearLayout, not rows of an adapter.
            waitFor(() -> list.getChildCount() == 10);
            View first = list.getChildAt(0);
            assertEquals("￥19.9", text(first, R.id.product_price));
            // Style E lays products out across with no name view, and C hides the image. A to D
            // stack downwards.
            assertEquals(style.equals("E") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL, list.getOrientation());
            assertEquals(style.equals("E"), v(first, R.id.product_name) == null);
            assertEquals(style.equals("C") ? View.GONE : View.VISIBLE, v(first, R.id.product_img).getVisibility());
        }
        String tabs = "ckd"; // grid A, grid B, three across
        // Column counts for those grids, in the same order. Only the first two grids show product
        // names.
        int[] columns = {2, 3, 3};
        for (int i = 0; i < 3; i++) {
            GridView grid = v(tab(tabs.charAt(i)), R.id.hot_product_gridview);
            waitFor(() -> grid.getAdapter().getCount() == 10 && grid.getChildCount() > 0);
            assertEquals(columns[i], grid.getNumColumns());
            assertEquals(i < 2, v(grid.getChildAt(0), R.id.product_name) != null);
        }
    }

    @Test
    public void hotNewsShowsOneOrTwoHeadlinesAndStaysHiddenWithoutAny() throws InterruptedException {
        // n is the number of stored headlines, going from 2 down to 0. Each pass opens a fresh tab
        // 'l' and then removes one headline, so the strip shows two lines, then one line with the
        // second hidden, then nothing.
        for (int n = 2; n >= 0; n--) {
            Activity a = tab('l');
            View strip = v(a, R.id.hot_news_layout);
            if (n > 0) {
                waitFor(() -> strip.getVisibility() == View.VISIBLE);
                assertEquals("国际金价连续三日上涨", text(strip, R.id.hot_news_1));
                assertEquals(n == 2 ? View.VISIBLE : View.GONE, v(strip, R.id.hot_news_2).getVisibility());
                server.list("hotNews").remove(n - 1);
            } else {
                // With no headlines nothing becomes visible to wait for, so the test waits for the
                // banner instead. It then idles the main looper before checking that the strip
                // stayed hidden.
                waitFor(() -> ((ViewPager) v(a, R.id.viewpager)).getAdapter().getCount() == 3);
                Thread.sleep(300); // time for the news reply to land
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.GONE, strip.getVisibility());
            }
        }
    }

    @Test
    public void newsClassifyGridShowsOneCellANavWithTheDefaultIconWhereANavHasNoImage() {
        GridView grid = v(tab('k'), R.id.hot_news_gridview);
        // Four cells. The second one, 金价行情, belongs to a nav with no image, so it must show
        // icon_default.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("金价行情", text(cell, R.id.news_classify_title));
        assertEquals(R.drawable.icon_default,
                shadowOf(((ImageView) v(cell, R.id.news_classify_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void enterpriseListShowsStyleAWithPicturesAndStyleBWithPhones() {
        for (char t : "gd".toCharArray()) { // styles A, B
            Activity a = tab(t);
            LinearLayout list = v(a, R.id.enterprise_listView);
            waitFor(() -> list.getChildCount() == 5);
            View first = list.getChildAt(0);
            assertEquals("金缘珠宝华强北店", text(first, R.id.enterprise_name));
            // Style B ('d') shows phone numbers and no pictures; style A ('g') does the reverse.
            // Clicking an entry starts nothing here.
            assertEquals(t == 'd' ? View.VISIBLE : View.GONE, v(first, R.id.enterprise_tel).getVisibility());
            assertEquals(t == 'g' ? View.VISIBLE : View.GONE, v(first, R.id.enterprise_img).getVisibility());
            first.performClick();
            assertNull("the enterprise page is the larger program's", started(a));
        }
    }
}
