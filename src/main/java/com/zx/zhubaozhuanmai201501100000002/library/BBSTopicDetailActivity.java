/*
 * Overrides only the bar title, "帖子详情" (topic details); everything else comes from
 * ProgressWebViewActivity.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;

/**
 * A forum topic's page, shown from its "url".
 */
public class BBSTopicDetailActivity extends ProgressWebViewActivity {

	@Override
	protected String getActionBarTitle() {
		return "帖子详情";
	}
}
