/*
 * Builds the "more" page: a fixed set of shortcut rows plus a grid of up to 43 text slots. The
 * slots are filled in a fixed order with one entry for each module that the shared module
 * configuration enables. onCreateView finds every view and wires the fixed rows to a shared click
 * listener. It then hands the slots out through addMenuItem, using menuIndex as a running cursor.
 * Each entry opens its target class directly when that class is an Activity, and otherwise through
 * HomeIntentActivity. The same fragment serves as the update checker's DataCallback, so
 * onDataChanged and onError receive its results and show an update dialog or a toast.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppContext;
import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.support.update.UpdateDialog;
import com.zx.zhubaozhuanmai201501100000002.entity.VersionInfo;

import unnamed.ActivityTransition;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import unnamed.DataCallback;
import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.UpdateChecker;

/**
 * Extends BaseFragment for the title bar hooks getTitle and initRightButton, and implements
 * DataCallback so it can hand itself to UpdateChecker.
 */
public class MoreFragment extends BaseFragment implements DataCallback {

    private RelativeLayout scanLayout;

    private RelativeLayout shakeLayout;

    private RelativeLayout nearbyLayout;

    private RelativeLayout searchLayout;

    private TextView updateView;

    private TextView agentJoinView;

    private TextView faqView;

    private TextView contactUsView;

    private TextView versionView;

    private TextView menuItem5;

    private TextView menuItem6;

    private TextView menuItem7;

    private TextView menuItem8;

    private TextView menuItem9;

    private TextView menuItem10;

    private TextView menuItem11;

    private TextView menuItem12;

    private TextView menuItem13;

    private TextView menuItem14;

    private TextView menuItem15;

    private TextView menuItem16;

    private TextView menuItem17;

    private TextView menuItem18;

    private TextView menuItem19;

    private TextView menuItem20;

    private TextView menuItem21;

    private TextView menuItem22;

    private TextView menuItem23;

    private TextView menuItem24;

    private TextView menuItem25;

    private TextView menuItem26;

    private TextView menuItem27;

    private TextView menuItem28;

    private TextView menuItem29;

    private TextView menuItem30;

    private TextView menuItem31;

    private TextView menuItem32;

    private TextView menuItem33;

    private TextView menuItem34;

    private TextView menuItem35;

    private TextView menuItem36;

    private TextView menuItem37;

    private TextView menuItem38;

    private TextView menuItem39;

    private TextView menuItem40;

    private TextView menuItem41;

    private TextView menuItem42;

    private TextView menuItem43;

    private TextView menuItem44;

    /**
     * Slot pool for module entries, filled in onCreateView: index 0 is contactUsView, 1 is
     * agentJoinView, 2 is faqView, and 3 to 42 are menuItem5 to menuItem44. addMenuItem can
     * therefore fill at most 43 entries per inflation.
     */
    private TextView[] menuItems = new TextView[43];

    /**
     * Index of the last filled slot in menuItems; -1 means none. onCreateView resets it before
     * filling, and addMenuItem pre-increments it, so the first entry lands in slot 0.
     */
    private int menuIndex = -1;

    /**
     * 更新触发，记录更新检测对象
     */
    private UpdateChecker updateChecker;

    /**
     * One listener shared by the fixed rows. It finds the clicked row by comparing view
     * references, so each row needs a separate if. A row moved into the module grid can lose this
     * listener, because addMenuItem calls setOnClickListener on the same view and replaces it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == scanLayout) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 100 here and 0 for the shake screen both come back to
                // onActivityResult, which does not check the request code.
                startActivityForResult(intent, 100);
            }

            if (v == shakeLayout) {
                Intent intent = new Intent(getActivity(), MoreShakeActivity.class);
                startActivityForResult(intent, 0);
            }

            if (v == agentJoinView) {
                Intent intent = new Intent(getActivity(), MoreAgentActivity.class);
                startActivity(intent);
                // Only the agent-join row plays the open transition here; the other fixed rows
                // start their screens without it.
                ActivityTransition.animateOpen(getActivity());
            }

            if (v == searchLayout) {
                Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
                startActivity(intent);
            }

            if (v == updateView) {
                // A new checker is created on each click and kept in the field, so onDataChanged
                // later reads the version info from the most recent check.
                updateChecker = new UpdateChecker(MoreFragment.this);
                updateChecker.check();
            }

            if (v == nearbyLayout) {
                Intent intent = new Intent(getActivity(), MoreNearbyActivity.class);
                startActivity(intent);
            }

            if (v == faqView) {
                Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
                // subsiteCode is read from AppConfig at click time and appended to the query as
                // it is.
                intent.putExtra("url", AppConfig.getInstance().platformUrl + "?act=sysConfigView" +
                        "&content=content&alias=FAQ" +
                        "&subsiteCode=" + AppConfig.getInstance().subsiteCode);
                startActivity(intent);
            }

            if (v == contactUsView) {
                Intent intent = new Intent(getActivity(), MoreContactUsActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public MoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        menuIndex = -1;

        View rootView = inflater.inflate(R.layout.more_fragment, container, false);

        scanLayout = (RelativeLayout) rootView.findViewById(R.id.more_scan_relativelayout);
        shakeLayout = (RelativeLayout) rootView.findViewById(R.id.more_shake_relativelayout);
        nearbyLayout = (RelativeLayout) rootView.findViewById(R.id.more_nearby_relativelayout);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.more_search_relativelayout);
        // The fixed rows reuse the generic textView_1 to textView_4 ids, so textView_2 to
        // textView_4 double as the first three module slots below.
        updateView = (TextView) rootView.findViewById(R.id.textView_1);
        contactUsView = (TextView) rootView.findViewById(R.id.textView_2);
        agentJoinView = (TextView) rootView.findViewById(R.id.textView_3);
        faqView = (TextView) rootView.findViewById(R.id.textView_4);
        versionView = (TextView) rootView.findViewById(R.id.more_version);
        menuItem5 = (TextView) rootView.findViewById(R.id.textView_5);
        menuItem6 = (TextView) rootView.findViewById(R.id.textView_6);
        menuItem7 = (TextView) rootView.findViewById(R.id.textView_7);
        menuItem8 = (TextView) rootView.findViewById(R.id.textView_8);
        menuItem9 = (TextView) rootView.findViewById(R.id.textView_9);
        menuItem10 = (TextView) rootView.findViewById(R.id.textView_10);
        menuItem11 = (TextView) rootView.findViewById(R.id.textView_11);
        menuItem12 = (TextView) rootView.findViewById(R.id.textView_12);
        menuItem13 = (TextView) rootView.findViewById(R.id.textView_13);
        menuItem14 = (TextView) rootView.findViewById(R.id.textView_14);
        menuItem15 = (TextView) rootView.findViewById(R.id.textView_15);
        menuItem16 = (TextView) rootView.findViewById(R.id.textView_16);
        menuItem17 = (TextView) rootView.findViewById(R.id.textView_17);
        menuItem18 = (TextView) rootView.findViewById(R.id.textView_18);
        menuItem19 = (TextView) rootView.findViewById(R.id.textView_19);
        menuItem20 = (TextView) rootView.findViewById(R.id.textView_20);
        menuItem21 = (TextView) rootView.findViewById(R.id.textView_21);
        menuItem22 = (TextView) rootView.findViewById(R.id.textView_22);
        menuItem23 = (TextView) rootView.findViewById(R.id.textView_23);
        menuItem24 = (TextView) rootView.findViewById(R.id.textView_24);
        menuItem25 = (TextView) rootView.findViewById(R.id.textView_25);
        menuItem26 = (TextView) rootView.findViewById(R.id.textView_26);
        menuItem27 = (TextView) rootView.findViewById(R.id.textView_27);
        menuItem28 = (TextView) rootView.findViewById(R.id.textView_28);
        menuItem29 = (TextView) rootView.findViewById(R.id.textView_29);
        menuItem30 = (TextView) rootView.findViewById(R.id.textView_30);
        menuItem31 = (TextView) rootView.findViewById(R.id.textView_31);
        menuItem32 = (TextView) rootView.findViewById(R.id.textView_32);
        menuItem33 = (TextView) rootView.findViewById(R.id.textView_33);
        menuItem34 = (TextView) rootView.findViewById(R.id.textView_34);
        menuItem35 = (TextView) rootView.findViewById(R.id.textView_35);
        menuItem36 = (TextView) rootView.findViewById(R.id.textView_36);
        menuItem37 = (TextView) rootView.findViewById(R.id.textView_37);
        menuItem38 = (TextView) rootView.findViewById(R.id.textView_38);
        menuItem39 = (TextView) rootView.findViewById(R.id.textView_39);
        menuItem40 = (TextView) rootView.findViewById(R.id.textView_40);
        menuItem41 = (TextView) rootView.findViewById(R.id.textView_41);
        menuItem42 = (TextView) rootView.findViewById(R.id.textView_42);
        menuItem43 = (TextView) rootView.findViewById(R.id.textView_43);
        menuItem44 = (TextView) rootView.findViewById(R.id.textView_44);


        // The version label is the Chinese prefix followed by whatever that call returns, set once
        // per inflation.
        versionView.setText("当前版本：" + com.beanu.arad.a.a.a_3.c());

        // Wiring happens before the module entries are added. For slots 0 to 2, the listener set
        // later by addMenuItem replaces this one.
        scanLayout.setOnClickListener(clickListener);
        shakeLayout.setOnClickListener(clickListener);
        nearbyLayout.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        updateView.setOnClickListener(clickListener);
        agentJoinView.setOnClickListener(clickListener);
        faqView.setOnClickListener(clickListener);
        contactUsView.setOnClickListener(clickListener);

        // Slot order sets where module entries appear. For example, with contact-us off and
        // agent-join and help on, agent join goes into slot 0 (contactUsView) and help into slot 1
        // (agentJoinView).
        menuItems[0] = contactUsView;
        menuItems[1] = agentJoinView;
        menuItems[2] = faqView;
        menuItems[3] = menuItem5;
        menuItems[4] = menuItem6;
        menuItems[5] = menuItem7;
        menuItems[6] = menuItem8;
        menuItems[7] = menuItem9;
        menuItems[8] = menuItem10;
        menuItems[9] = menuItem11;
        menuItems[10] = menuItem12;
        menuItems[11] = menuItem13;
        menuItems[12] = menuItem14;
        menuItems[13] = menuItem15;
        menuItems[14] = menuItem16;
        menuItems[15] = menuItem17;
        menuItems[16] = menuItem18;
        menuItems[17] = menuItem19;
        menuItems[18] = menuItem20;
        menuItems[19] = menuItem21;
        menuItems[20] = menuItem22;
        menuItems[21] = menuItem23;
        menuItems[22] = menuItem24;
        menuItems[23] = menuItem25;
        menuItems[24] = menuItem26;
        menuItems[25] = menuItem27;
        menuItems[26] = menuItem28;
        menuItems[27] = menuItem29;
        menuItems[28] = menuItem30;
        menuItems[29] = menuItem31;
        menuItems[30] = menuItem32;
        menuItems[31] = menuItem33;
        menuItems[32] = menuItem34;
        menuItems[33] = menuItem35;
        menuItems[34] = menuItem36;
        menuItems[35] = menuItem37;
        menuItems[36] = menuItem38;
        menuItems[37] = menuItem39;
        menuItems[38] = menuItem40;
        menuItems[39] = menuItem41;
        menuItems[40] = menuItem42;
        menuItems[41] = menuItem43;
        menuItems[42] = menuItem44;

        // Each module check reads the live configuration at inflation time, and the order of these
        // blocks is the order of the grid. Three entries use class literals; the rest look up
        // their target by name.
        if (AppContext.getInstance().moduleConfig.isModule_contact_us()) {
            addMenuItem(getString(R.string.nav_indexAA),
                    MoreContactUsActivity.class, R.drawable.more_icon_aa);
        }
        if (AppContext.getInstance().moduleConfig.isModule_agent_join()) {
            addMenuItem(getString(R.string.nav_indexP),
                    MoreAgentActivity.class, R.drawable.more_icon_p);
        }
        if (AppContext.getInstance().moduleConfig.isModule_help()) {
            addMenuItem(getString(R.string.nav_indexO), MoreHelp.class, R.drawable.more_icon_o);
        }
        if (AppContext.getInstance().moduleConfig.isModule_shop()) {
            try {
                // getString runs before Class.forName; if the lookup throws, addMenuItem is never
                // called. A missing class therefore uses no slot, and the next enabled module
                // takes its place.
                addMenuItem(getString(R.string.nav_indexA),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.a"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                // A lookup failure is only printed; the page still builds and simply leaves that
                // entry out.
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_enterprise()) {
            try {
                addMenuItem(getString(R.string.nav_indexB),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.enterprise.c"), R.drawable.more_icon_b);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_deal()) {
            try {
                addMenuItem(getString(R.string.nav_indexC),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.deal.b"), R.drawable.more_icon_c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_user()) {
            try {
                addMenuItem(getString(R.string.nav_indexD),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.user.c"), R.drawable.more_icon_w);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_news()) {
            try {
                addMenuItem(getString(R.string.nav_indexF),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.news.a"), R.drawable.more_icon_f);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_shopC()) {
            try {
                addMenuItem(getString(R.string.nav_indexG),
                        Class.forName("sv"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_shopD()) {
            try {
                addMenuItem(getString(R.string.nav_indexH),
                        Class.forName("sy"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
            try {
                addMenuItem(getString(R.string.nav_indexI),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.enterprise.a"), R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_product()) {
            try {
                // The product entry and the supply entry further down load the same class name, so
                // enabling both gives two slots that open the same target with different labels
                // and icons.
                addMenuItem(getString(R.string.nav_indexJ),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.deal.d"), R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_department()) {
            try {
                addMenuItem(getString(R.string.nav_indexQ),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.base.model.department.a"), R.drawable.more_icon_q);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_imagecollection()) {
            try {
                addMenuItem(getString(R.string.nav_indexR),
                        Class.forName("nk"), R.drawable.more_icon_r);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_imgtextcollection()) {
            try {
                addMenuItem(getString(R.string.nav_indexS),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.base.model.imgtextcollection.a"), R.drawable.more_icon_s);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_deal_supply()) {
            try {
                addMenuItem(getString(R.string.nav_indexT),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.deal.d"), R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_deal_buy()) {
            try {
                addMenuItem(getString(R.string.nav_indexU),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.deal.a"), R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_my_position()) {
            try {
                addMenuItem(getString(R.string.nav_indexV),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.base.model.myposition.a"), R.drawable.more_icon_v);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_join_us()) {
            try {
                addMenuItem(getString(R.string.nav_indexW),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.base.model.joinus.a"), R.drawable.more_icon_join_us);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_enterprise_culture()) {
            try {
                addMenuItem(getString(R.string.nav_indexX),
                        Class.forName("nj"), R.drawable.more_icon_x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_offcial_website()) {
            try {
                addMenuItem(getString(R.string.nav_indexY),
                        Class.forName("nm"), R.drawable.more_icon_y);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_onekey_dail()) {
            try {
                addMenuItem(getString(R.string.nav_indexZ),
                        Class.forName("ni"), R.drawable.more_icon_z);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_weather()) {
            try {
                addMenuItem(getString(R.string.nav_indexAB),
                        Class.forName("nn"), R.drawable.more_icon_ab);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_shopB()) {
            try {
                addMenuItem(getString(R.string.nav_indexAC),
                        Class.forName("st"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_video()) {
            try {
                addMenuItem(getString(R.string.nav_indexAD),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.video.b"), R.drawable.more_icon_ad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }


        if (AppContext.getInstance().moduleConfig.isModule_cart()) {
            try {
                addMenuItem(getString(R.string.nav_indexAE),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.cart.a"), R.drawable.more_icon_ae);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_vote()) {
            try {
                addMenuItem(getString(R.string.nav_indexAG),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.vote.a"), R.drawable.more_icon_ag);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_bbs()) {
            try {
                addMenuItem(getString(R.string.nav_indexAH),
                        Class.forName("com.zx.zhubaozhuanmai201501100000002.library.HomeFragment"), R.drawable.more_icon_ah);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_category()) {
            try {
                addMenuItem(getString(R.string.nav_indexAI),
                        Class.forName("ng"), R.drawable.more_icon_ai);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_aptitudes()) {
            try {
                addMenuItem(getString(R.string.nav_indexAJ),
                        Class.forName("nd"), R.drawable.more_icon_aj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeA()) {
            try {
                addMenuItem(getString(R.string.nav_indexBA),
                        Class.forName("unnamed.HomeTabBaFragment"), R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeB()) {
            try {
                addMenuItem(getString(R.string.nav_indexBB),
                        Class.forName("unnamed.HomeTabBbFragment"), R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeC()) {
            try {
                addMenuItem(getString(R.string.nav_indexBC),
                        Class.forName("unnamed.HomeTabBcFragment"), R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeD()) {
            try {
                addMenuItem(getString(R.string.nav_indexBD),
                        Class.forName("unnamed.HomeTabBdFragment"), R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeE()) {
            try {
                addMenuItem(getString(R.string.nav_indexBE),
                        Class.forName("unnamed.HomeTabBeFragment"), R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeF()) {
            try {
                addMenuItem(getString(R.string.nav_indexBF),
                        Class.forName("unnamed.HomeTabBfFragment"), R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeG()) {
            try {
                addMenuItem(getString(R.string.nav_indexBG),
                        Class.forName("unnamed.HomeTabBgFragment"), R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeH()) {
            try {
                addMenuItem(getString(R.string.nav_indexBH),
                        Class.forName("unnamed.HomeTabBhFragment"), R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeI()) {
            try {
                addMenuItem(getString(R.string.nav_indexBI),
                        Class.forName("unnamed.HomeTabBiFragment"), R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeJ()) {
            try {
                addMenuItem(getString(R.string.nav_indexBJ),
                        Class.forName("unnamed.HomeTabBjFragment"), R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeK()) {
            try {
                addMenuItem(getString(R.string.nav_indexBK),
                        Class.forName("unnamed.HomeTabBkFragment"), R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppContext.getInstance().moduleConfig.isModule_homeL()) {
            try {
                addMenuItem(getString(R.string.nav_indexBL),
                        Class.forName("unnamed.HomeTabBlFragment"), R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Slots that no module claimed keep whatever text, listener and visibility the layout gave
        // them.
        return rootView;
    }

    /**
     * Fills the next free slot with a label, an icon and a click action that opens target. The
     * caller must keep the number of calls per inflation at 43 or fewer, the size of menuItems.
     */
    private void addMenuItem(String menuItemName, final Class target, int iconId) {
        menuIndex++;
        menuItems[menuIndex].setText(menuItemName);
        // target is final so the anonymous listener can capture it; each slot keeps its own target
        // class.
        menuItems[menuIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAssignableFrom is true for Activity and every subclass, so any activity class
                // is started directly; every other class, such as a fragment, takes the else path.
                if (Activity.class.isAssignableFrom(target)) {
                    Intent intent = new Intent(getActivity(), target);
                    startActivity(intent);
                    ActivityTransition.animateOpen(getActivity());
                } else {
                    // Pages that are not activities are hosted by HomeIntentActivity, looked up by class name
                    Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
                    // The full class name travels as the "className" extra; the host activity gets
                    // nothing else from this fragment to decide what to show.
                    intent.putExtra("className", target.getName());
                    startActivity(intent);
                    ActivityTransition.animateOpen(getActivity());
                }
            }
        });


        // Setting VISIBLE here means only filled slots are shown for sure, whatever the layout's
        // default is.
        menuItems[menuIndex].setVisibility(View.VISIBLE);

        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(iconId);
        // Passing the drawable as the top argument places the icon above the label; the
        // intrinsic-bounds variant sizes it from the drawable itself.
        menuItems[menuIndex].setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("");
        // Only RESULT_OK forwards anything; cancelled or failed results are dropped without
        // feedback.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), MoreMessageShowActivity.class);
            // All returned extras are copied as they are into the message screen's intent, so that
            // screen reads whatever keys the scan or shake screen put there.
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }
    }

    /**
     * 默认第二栏Title，重写此方法达到自定义Title目的
     */
    @Override
    protected String getTitle() {
        // The title comes from the nav_indexE string resource, so it follows the device locale.
        return super.getResources().getString(R.string.nav_indexE);
    }


    // ---------------------Support Code Area------------------------

    @Override
    public void onDataChanged(int actionType) {
        // Callbacks that arrive while the fragment is not resumed are dropped, so no dialog is
        // shown over a paused or detached screen.
        if (!isResumed()) return;
        // Only action type 0 is handled; any other value falls through the switch and nothing
        // happens.
        switch (actionType) {
            case 0:
                // Guards against a callback arriving when no check has been started from this
                // fragment, since updateChecker is only set by the update row's click.
                if (updateChecker == null) return;
                VersionInfo obj = updateChecker.getVersionInfo();
                // Shows the dialog with the version info fetched by the most recent checker; the
                // final argument is passed as true on this path.
                UpdateDialog.show(getActivity(), getFragmentManager(), obj, true);
                break;
        }
    }

    @Override
    public void onError(String message) {
        // The same resumed check applies to errors; otherwise the message is shown as a short
        // toast.
        if (!isResumed()) return;
        ToastUtil.showShort(getActivity(), message);

    }

    @Override
    protected boolean initRightButton(ImageButton rightButton) {
        // The right title-bar button gets a back action only when AppConfig says back navigation
        // is enabled.
        if (AppConfig.isBackEnabled()) {
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Delegates to the host activity's back handling, the same as pressing the
                    // system back key.
                    getActivity().onBackPressed();
                }
            });
            // Returns true only after a listener has been attached, and false when the button was
            // left unwired.
            return true;
        }
        return false;
    }
}
