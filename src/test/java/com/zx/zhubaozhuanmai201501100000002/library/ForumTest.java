/*
 * Opens the forum home the way the More menu does, by passing HomeFragment's class name to
 * HomeIntentActivity. It checks the category tabs, the block and topic lists, the favourites and
 * the user button against the server from PlatformTest. open builds the activity and keeps its
 * controller so a test can recreate it. home then records the activity being shown and waits until
 * HomeFragment has filled its fragments list, which every test reads by tab index. Robolectric
 * does not launch started activities: next takes the intent and the test builds the target itself,
 * while loadedUrl reads the URL a page's WebView last loaded.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.UserInfo;
import com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForumTest extends PlatformTest {
    /**
     * Set by open and kept so a test can recreate the activity.
     */
    private ActivityController<HomeIntentActivity> controller;
    /**
     * Set by home, so after a recreate it points at the new instance. next and the view lookups go
     * through it.
     */
    private HomeIntentActivity activity;

    /** Opens the forum as the More menu does and waits for its categories. */
    private HomeFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeIntentActivity.class)
                .putExtra("className", HomeFragment.class.getName());
        controller = Robolectric.buildActivity(HomeIntentActivity.class, intent).setup();
        return home(controller.get());
    }

    private HomeFragment home(HomeIntentActivity shown) {
        activity = shown;
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_intent_content);
        // Tabs and their fragments only exist once the category reply is in, so nothing can be
        // read by index before at least one fragment is present.
        waitFor(() -> home.fragments.size() > 0);
        return home;
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails when a different screen was started, and returns the intent so its extras can be
        // checked.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loadedUrl(Class<? extends Activity> page, Intent intent) {
        WebView web = Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.webview);
        // Builds and sets up the page, then reads the last URL its webview loaded.
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homeHasATabPerCategoryAndReloadsFavouritesOnTabZero() {
        signIn();
        HomeFragment home = open();
        RadioGroup tabs = activity.findViewById(R.id.radio_group);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Four tabs: favourites at index 0, then one tab for each category.
        assertEquals(4, tabs.getChildCount());
        assertEquals("收藏", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("玉石翡翠", ((RadioButton) tabs.getChildAt(2)).getText().toString());
        GridView grid = home.fragments.get(0).getView().findViewById(R.id.noscrollgridview);
        // Waiting for the favourites grid lets the signed-in favourites load finish before the
        // tabs are switched.
        waitFor(() -> grid.getAdapter() != null);

        // Tabs and pager stay in step in both directions. A click moves the pager, and setting the
        // pager checks the radio button whose id equals the page index, here 3.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        ListView blocks = home.fragments.get(2).getView().findViewById(R.id.listview);
        waitFor(() -> blocks.getAdapter().getCount() == 2);
        pager.setCurrentItem(3);
        assertEquals(3, tabs.getCheckedRadioButtonId());

        // With every favourite removed on the server, returning to tab 0 must reload them and show
        // the no-favourites layout.
        server.list("bbsFavors").removeAll();
        tabs.getChildAt(0).performClick();
        View empty = home.fragments.get(0).getView().findViewById(R.id.bbs_nofavor_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void blockOpensItsTopicsAndATopicItsPage() throws IOException {
        HomeFragment home = open();
        ListView blocks = home.fragments.get(1).getView().findViewById(R.id.listview);
        waitFor(() -> blocks.getAdapter().getCount() == 2);
        // Clicking the first block passes its id b1 as minId to BBSTopicListActivity.
        blocks.performItemClick(null, 0, 0);
        Intent intent = next(activity, BBSTopicListActivity.class);
        assertEquals("b1", intent.getStringExtra("minId"));
        Fragment before = home.fragments.get(1);
        GridView favourites = home.fragments.get(0).getView().findViewById(R.id.noscrollgridview);
        waitFor(() -> favourites.getAdapter() != null); // a reply after the recreate finds no activity
        // Recreating destroys the fragments, and the destroyed block list must drop out of
        // BlockListFragment.instances. home then waits on the new activity's fragments.
        controller.recreate();
        assertFalse("a destroyed block list is let go", BlockListFragment.instances.contains(before));
        home(controller.get());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // instantiateItem returns the recreated pager's fragment for page 1, and that block list
        // must load its two rows again.
        ListView restored = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.listview);
        waitFor(() -> restored.getAdapter().getCount() == 2);

        // The topic list is built from the intent the block click produced, so it asks for b1's
        // topics.
        BBSTopicListActivity list = Robolectric.buildActivity(BBSTopicListActivity.class, intent).setup().get();
        ListView topics = list.findViewById(R.id.listview);
        waitFor(() -> topics.getAdapter().getCount() == 2);
        // The second topic, t2, opens BBSTopicDetailActivity. Its webview loads bbs/topic.do with
        // that id under the server's site URL.
        topics.performItemClick(null, 1, 1);
        intent = next(list, BBSTopicDetailActivity.class);
        assertEquals("t2", intent.getStringExtra("topicId"));
        String page = loadedUrl(BBSTopicDetailActivity.class, intent);
        assertEquals(server.siteUrl() + "bbs/topic.do?id=t2", page);
        // The page is read straight from the server to confirm it is that topic's content.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("钻石的4C标准"));
        }

        // From here the topic list call answers with an error, and its message must reach the user
        // as a toast.
        server.register("bbsTopicList", params -> server.error("版块不存在"));
        Robolectric.buildActivity(BBSTopicListActivity.class, intent).setup();
        waitFor(() -> "版块不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouritesShowEachSectionWithItemsOrTheEmptyLayout() {
        signIn();
        // Fragment 0 of the home is the favourites fragment.
        FavorFragment favor = (FavorFragment) open().fragments.get(0);
        GridView grid = favor.getView().findViewById(R.id.noscrollgridview);
        ListView topics = favor.getView().findViewById(R.id.noscrolllistview);
        View blockTitle = favor.getView().findViewById(R.id.bbs_block_title);
        View topicTitle = favor.getView().findViewById(R.id.bbs_topic_title);
        View empty = favor.getView().findViewById(R.id.bbs_nofavor_layout);
        waitFor(() -> grid.getAdapter() != null);
        // Two favourite blocks fill the grid and one favourite topic fills the list. Both section
        // titles show and the empty layout is hidden.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(1, topics.getAdapter().getCount());
        assertEquals(View.VISIBLE, blockTitle.getVisibility());
        assertEquals(View.VISIBLE, topicTitle.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // The second block tile opens b3's topics. The topic row carries its url, topicId and
        // favorId into the detail screen.
        grid.performItemClick(null, 1, 1);
        assertEquals("b3", next(activity, BBSTopicListActivity.class).getStringExtra("minId"));
        topics.performItemClick(null, 0, 0);
        Intent intent = next(activity, BBSTopicDetailActivity.class);
        assertEquals(server.siteUrl() + "bbs/topic.do?id=t3", intent.getStringExtra("url"));
        assertEquals("t3", intent.getStringExtra("topicId"));
        assertEquals("f3", intent.getStringExtra("favorId"));

        // Removing the first two stored favourites leaves only the topic. After the reload the
        // block grid is empty and its title hidden, while the topic title stays.
        server.list("bbsFavors").remove(0);
        server.list("bbsFavors").remove(0);
        favor.reload();
        waitFor(() -> grid.getAdapter().getCount() == 0);
        assertEquals(View.GONE, blockTitle.getVisibility());
        assertEquals(View.VISIBLE, topicTitle.getVisibility());

        // The signed-in user becomes u2, who has no stored favourites. Both sections hide and the
        // empty layout shows.
        AppConfig.getInstance().userInfo = new UserInfo("u2", "李四", null);
        favor.reload();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, topicTitle.getVisibility());
    }

    @Test
    public void userButtonOpensTheUserCenterOnlyWhenSignedIn() {
        // Not signed in yet: the button is shown but starts nothing.
        open();
        View button = activity.findViewById(R.id.title_right_image);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        signIn();
        button.performClick();
        Intent intent = next(activity, BBSUserCenterActivity.class);
        // Once signed in, the button opens BBSUserCenterActivity. Its webview loads the
        // bbsUserCenter act with the subsite code and the user id u1.
        assertEquals(server.url() + "?act=bbsUserCenter&subsiteCode=zhubao&userId=u1", loadedUrl(BBSUserCenterActivity.class, intent));
    }
}
