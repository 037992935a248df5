/*
 * Opens each of twelve home-tab fragments in HomeIntentActivity by naming its class in the
 * "className" extra. It then checks the tab's title and the modules stacked in home_layout, both
 * before and after a recreate. A second test drives ProductPresenter through a callback that
 * records codes and messages in arrival order, and waitFor holds each check until the expected
 * answers are in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;
import com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTabTest extends PlatformTest {
    @Test
    public void everyTabOpensWithItsTitleAndStacksItsModulesInAddOrderOnceEvenWhenRecreated() {
        // B banner, G classify grid, L product list, R recommend, P product grid, N hot news,
        // E enterprises, C six tiles, K news classify
        String[] tabs = {"BGL", "BGRL", "BGRP", "BNPE", "BGR", "BL", "BGE", "BGL", "BGNRP", "BRC", "BNKP", "BNG"};
        // A key's position here indexes ids, so 'R' at 3 selects recommend_left; the two must stay
        // in step.
        String keys = "BGLRPNECK";
        int[] ids = {R.id.viewpager, R.id.home_gridView, R.id.hot_product_listView, R.id.recommend_left,
                R.id.hot_product_gridview, R.id.hot_news_layout, R.id.enterprise_listView, R.id.item_classify_1,
                R.id.hot_news_gridview};
        for (int t = 0; t < 12; t++) {
            ActivityController<HomeIntentActivity> c = Robolectric.buildActivity(HomeIntentActivity.class,
                    new Intent().putExtra("className", "unnamed.HomeTabB" + (char) ('a' + t) + "Fragment")).setup();
            Activity a = c.get();
            assertEquals(a.getString(a.getResources().getIdentifier("nav_indexB" + (char) ('A' + t), "string", a.getPackageName())),
                    ((TextView) a.findViewById(R.id.title_text)).getText().toString());
            ViewGroup layout = (ViewGroup) a.findViewById(R.id.home_layout);
            assertEquals(tabs[t].length(), layout.getChildCount());
            for (int i = 0; i < tabs[t].length(); i++) {
                // findViewById also searches descendants, so the key's view may sit anywhere
                // inside child i; the message, such as "BGRL2", names the failing slot.
                assertNotNull(tabs[t] + i, layout.getChildAt(i).findViewById(ids[keys.indexOf(tabs[t].charAt(i))]));
            }
            ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
            // Waits for the banner load to give the pager three pages, so the recreate comes after
            // the first load has answered.
            waitFor(() -> pager.getAdapter().getCount() == 3);
            // A child count above the tab's length after recreate() would mean the modules were
            // added a second time.
            c.recreate();
            assertEquals("once after a recreate", tabs[t].length(),
                    ((ViewGroup) c.get().findViewById(R.id.home_layout)).getChildCount());
            c.pause().stop().destroy();
        }
    }

    @Test
    public void presentersAnswerWithTheirCodesFillListsInPlaceAndPassErrorsOn() {
        List<Object> heard = new ArrayList<Object>();
        // Codes go in as Integers and messages as Strings, so one list keeps the order of every
        // answer.
        ProductPresenter presenter = new ProductPresenter(new DataCallback() {
            @Override
            public void onDataChanged(int code) {
                heard.add(code);
            }

            @Override
            public void onError(String message) {
                heard.add(message);
            }
        });
        List<HomeClassify> classes = presenter.getClassifyList();
        presenter.loadBanners();
        waitFor(() -> heard.size() == 1);
        presenter.loadClassifyList();
        presenter.loadClassifyList();
        waitFor(() -> heard.size() == 3);
        assertEquals(Arrays.<Object>asList(0, 4, 4), heard);
        // The list taken before any load is the same object, and it holds ten classes after two
        // loads, so a load refills it in place instead of appending.
        assertSame(classes, presenter.getClassifyList());
        assertEquals(10, classes.size());
        assertEquals(3, presenter.getBanners().size());

        // From here the productTypeList act answers with an error, so the next load ends in
        // onError with that message.
        server.register("productTypeList", params -> server.error("分类暂缺"));
        presenter.loadClassifyList();
        waitFor(() -> heard.size() == 4);
        assertEquals("分类暂缺", heard.get(3));
        // The failed load leaves the ten earlier classes untouched.
        assertEquals(10, classes.size());
    }
}
