/*
 * Asks a BlockListPresenter, given this activity as its callback, for the block's topics, and
 * shows them through an adapter built on the presenter's list. The progress mark stays on from the
 * request until onDataChanged or onError, which hide it and then either refresh the list or show
 * the message.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSTopic;

import unnamed.BlockListAdapter;
import unnamed.BlockListPresenter;
import unnamed.DataCallback;
import unnamed.ToastUtil;

/**
 * The topics of the forum block sent as "minId"; tapping one opens its page.
 */
public class BBSTopicListActivity extends MyActivity implements DataCallback {
	private BlockListPresenter presenter;
	private BlockListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_block_list_fragment);
		presenter = new BlockListPresenter(this);
		adapter = new BlockListAdapter(this, presenter.getList());
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is used directly as an index into presenter.getList(), and the cast
				// needs every item there to be a BBSTopic.
				BBSTopic topic = (BBSTopic) presenter.getList().get(position);
				Intent intent = new Intent(BBSTopicListActivity.this, BBSTopicDetailActivity.class);
				// The address is siteUrl with the topic's url appended as is, with no separator
				// added; the topic's id goes along as "topicId".
				intent.putExtra("url", AppConfig.getInstance().siteUrl + topic.getUrl());
				intent.putExtra("topicId", topic.getId());
				startActivity(intent);
			}
		});
		presenter.loadTopics(getIntent().getStringExtra("minId"));
		showProgress(true);
	}

	@Override
	protected String getActionBarTitle() {
		return "帖子列表";
	}

	@Override
	public void onDataChanged(int code) {
		// The code argument is not used; any change redraws the whole list.
		showProgress(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String message) {
		showProgress(false);
		ToastUtil.showShort(this, message);
	}
}
