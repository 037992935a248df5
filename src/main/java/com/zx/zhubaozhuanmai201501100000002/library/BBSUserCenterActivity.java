/*
 * Opens the platform's forum user-center page for the signed-in user in the progress WebView
 * screen, under the title 我的论坛.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.os.Bundle;

import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;

/**
 * The signed-in user's own forum page on the platform.
 */
public class BBSUserCenterActivity extends ProgressWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The url extra is added before super.onCreate, so it is already on the intent when the
		// superclass's onCreate runs. userInfo must be set here, because its user id is read.
		getIntent().putExtra("url", AppConfig.getInstance().platformUrl + "?act=bbsUserCenter&subsiteCode="
				+ AppConfig.getInstance().subsiteCode + "&userId=" + AppConfig.getInstance().userInfo.getUserId());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getActionBarTitle() {
		return "我的论坛";
	}
}
