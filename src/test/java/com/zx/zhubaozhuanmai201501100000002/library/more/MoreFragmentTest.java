/*
 * Checks the More hub, a HomeIntentActivity built without extras, and the screens it opens:
 * modules, the update check, web pages, search, nearby, scan and shake results, and the back
 * button. click presses a view and returns the next started intent, and each test builds the
 * target itself with start. url reads what a page's webview last loaded. Some tests change
 * AppConfig flags, the AppContext module list or server data before building a hub, because the
 * hub shows their values from the moment it is set up.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.CaptureActivity;
import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.application.AppContext;
import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeEnterprise;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MoreFragmentTest extends PlatformTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Built with no extras, which gives the More menu itself, titled 更多.
     */
    private static HomeIntentActivity hub() {
        return Robolectric.buildActivity(HomeIntentActivity.class).setup().get();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void hubListsModulesInOrderAndOpensThem() {
        HomeIntentActivity a = hub();
        assertEquals("更多", text(a, R.id.title_text));
        assertEquals("当前版本：1.0", text(a, R.id.more_version));
        // Module keys in menu order. Entry textView_n, from n = 2, shows the string nav_index plus
        // the key and uses more_icon_ plus the lower-case key as its top drawable.
        String[] keys = {"AA", "P", "O", "AH", "BA", "BB", "BC", "BD", "BE", "BF", "BG", "BH", "BI", "BJ", "BK", "BL"};
        // Runs one past the last key, where textView_18 must be hidden because only 16 modules are
        // listed.
        for (int i = 0; i <= keys.length; i++) {
            TextView item = a.findViewById(a.getResources().getIdentifier("textView_" + (i + 2), "id", a.getPackageName()));
            if (i == keys.length) {
                assertEquals(View.GONE, item.getVisibility());
                break;
            }
            String key = keys[i];
            assertEquals(View.VISIBLE, item.getVisibility());
            assertEquals(a.getString(a.getResources().getIdentifier("nav_index" + key, "string", a.getPackageName())), item.getText().toString());
            assertEquals(a.getResources().getIdentifier("more_icon_" + key.toLowerCase(), "drawable", a.getPackageName()),
                    shadowOf(item.getCompoundDrawables()[1]).getCreatedFromResId());
            item.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            // Entries 0 and 1 start their own activities and are compared by class name. The rest
            // go through HomeIntentActivity and are compared by the className extra. Keys from BA
            // on map to unnamed.HomeTabB plus the second letter in lower case, so BA gives
            // unnamed.HomeTabBaFragment.
            String page = i == 0 ? MoreContactUsActivity.class.getName() : i == 1 ? MoreAgentActivity.class.getName()
                    : i == 2 ? MoreHelp.class.getName() : i == 3 ? "com.zx.zhubaozhuanmai201501100000002.library.HomeFragment"
                    : "unnamed.HomeTabB" + key.substring(1).toLowerCase() + "Fragment";
            assertEquals(page, i < 2 ? next.getComponent().getClassName() : next.getStringExtra("className"));
        }
    }

    @Test
    public void updateCheckOffersNewerVersionElseSaysUpToDate() {
        HomeIntentActivity a = hub();
        // textView_1 runs the update check. A newer version on the server gives a dialog naming
        // that version and its download link.
        a.findViewById(R.id.textView_1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        final AlertDialog newer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：1.1\n下载地址：http://app.platform.example/download/zhubao-1.1.apk",
                shadowOf(newer).getMessage().toString());
        ((ObjectNode) server.data.get("newestVersion")).put("versionName", "1.0");
        a.findViewById(R.id.textView_1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != newer);
        assertEquals("当前已是最新版本：1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void faqContactAgentAndHelpOpenTheirPages() {
        // With the enabled modules cleared, textView_4 starts ProgressWebViewActivity for the FAQ
        // instead of the help module. textView_2 and textView_3 still open the contact and agent
        // pages.
        AppContext.getInstance().moduleConfig.enabled.clear();
        HomeIntentActivity a = hub();
        // Common prefix for every page; each one adds its alias and the subsite code.
        String page = server.url() + "?act=sysConfigView&content=content&alias=";
        Intent faq = click(a, R.id.textView_4);
        assertEquals(ProgressWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(page + "FAQ&subsiteCode=zhubao", faq.getStringExtra("url"));
        assertEquals(page + "contactUs&subsiteCode=zhubao", url(start(MoreContactUsActivity.class, click(a, R.id.textView_2))));
        assertEquals(page + "agentJoin&subsiteCode=zhubao", url(start(MoreAgentActivity.class, click(a, R.id.textView_3))));
        // MoreHelp is a fragment hosted by HomeIntentActivity, and its view is the WebView itself.
        HomeIntentActivity help = start(HomeIntentActivity.class, new Intent().putExtra("className", MoreHelp.class.getName()));
        assertEquals("帮助", text(help, R.id.title_text));
        WebView web = (WebView) help.getSupportFragmentManager().findFragmentById(R.id.home_intent_content).getView();
        assertEquals(page + "help&subsiteCode=zhubao", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchFindsProductsByNameAndRefusesEmptyKeyword() {
        HomeIntentActivity hub = hub();
        MoreSearchActivity a = start(MoreSearchActivity.class, click(hub, R.id.more_search_relativelayout));
        // An empty keyword is refused with a toast before any search runs.
        a.findViewById(R.id.more_search_button).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.more_search_keyword)).setText("足金");
        a.findViewById(R.id.more_search_button).performClick();
        ListAdapter list = ((ListView) a.findViewById(R.id.more_search_list)).getAdapter();
        waitFor(() -> list.getCount() > 0);
        // Only p1 and p5 match 足金, listed in that order.
        assertEquals(2, list.getCount());
        assertEquals("p1", ((HomeProduct) list.getItem(0)).getNid());
        assertEquals("p5", ((HomeProduct) list.getItem(1)).getNid());
    }

    @Test
    public void nearbyListsEnterprisesNearestFirst() {
        // The device is placed at 22.52, 113.92 through the passive provider, and fine location is
        // granted. The list can then be sorted by distance, with e3 closest and e5 farthest.
        Location here = new Location(LocationManager.PASSIVE_PROVIDER);
        here.setLatitude(22.52);
        here.setLongitude(113.92);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MoreNearbyActivity a = start(MoreNearbyActivity.class, click(hub(), R.id.more_nearby_relativelayout));
        ListAdapter list = ((ListView) a.findViewById(R.id.more_nearby_list)).getAdapter();
        waitFor(() -> list.getCount() == 5);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            order.append(((HomeEnterprise) list.getItem(i)).getNid());
        }
        assertEquals("e3e4e1e2e5", order.toString());
    }

    @Test
    public void scanOrShakeResultOpensMessageAndCancelOpensNothing() {
        HomeIntentActivity a = hub();
        ShadowActivity hub = shadowOf(a);
        Intent scan = click(a, R.id.more_scan_relativelayout);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scan result with RESULT_OK makes the hub start MoreMessageShowActivity, which shows
        // the scanned text.
        hub.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "扫到的文字"));
        assertEquals("扫到的文字", text(start(MoreMessageShowActivity.class, hub.getNextStartedActivity()), R.id.more_text));

        SensorManager sensors = (SensorManager) a.getSystemService(Activity.SENSOR_SERVICE);
        // An accelerometer must exist before MoreShakeActivity starts listening for it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // A cancelled shake result starts nothing.
        hub.receiveResult(click(a, R.id.more_shake_relativelayout), Activity.RESULT_CANCELED, null);
        assertNull(hub.getNextStartedActivity());
        Intent shakeIntent = click(a, R.id.more_shake_relativelayout);
        MoreShakeActivity shake = start(MoreShakeActivity.class, shakeIntent);
        // A reading of 25 on x counts as a shake. The activity then finishes with one of the
        // server's shake messages as its result.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25, 3, 9.8f}).setTimestamp(1).build());
        waitFor(shake::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(shake).getResultCode());
        String message = shadowOf(shake).getResultIntent().getStringExtra("result");
        assertTrue(server.list("shakeMessages").toString().contains(message));
        // Handing that result to the hub shows the same message.
        hub.receiveResult(shakeIntent, Activity.RESULT_OK, shadowOf(shake).getResultIntent());
        assertEquals(message, text(start(MoreMessageShowActivity.class, hub.getNextStartedActivity()), R.id.more_text));
    }

    @Test
    public void rightButtonGoesBackWhenEnabledElseHidden() {
        // backEnabled is read when a hub is built. When true, the right image shows and clicking
        // it finishes the activity; when false, the next hub hides it.
        AppConfig.getInstance().backEnabled = true;
        HomeIntentActivity a = hub();
        View right = a.findViewById(R.id.title_right_image);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        assertTrue(a.isFinishing());
        AppConfig.getInstance().backEnabled = false;
        assertEquals(View.GONE, hub().findViewById(R.id.title_right_image).getVisibility());
    }
}
