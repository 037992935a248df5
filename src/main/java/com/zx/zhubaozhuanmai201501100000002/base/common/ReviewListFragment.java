/*
 * Paged review list for one id. newInstance stores the id and type in the arguments, onCreate
 * builds a ReviewListPresenter from the id, and onActivityCreated attaches the adapter and starts
 * the first refresh unless state was restored. Pull-to-refresh reloads through presenter.refresh,
 * reaching the last item loads more, and onDataChanged code 0 copies the presenter's items into
 * the adapter.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.base.core.BaseListFragment;

import unnamed.DataCallback;
import unnamed.ReviewListAdapter;
import unnamed.ReviewListPresenter;

/**
 * 评论列表
 */
public class ReviewListFragment extends BaseListFragment implements DataCallback, com.beanu.arad.pulltorefresh.e.c, com.beanu.arad.pulltorefresh.e.e_2<ListView> {
	private ReviewListPresenter presenter;

	private ReviewListAdapter adapter;

	public static ReviewListFragment newInstance(String typeId, String type) {

		Bundle args = new Bundle();
		args.putString("_typeId_", typeId);
		args.putString("_type_", type);

		ReviewListFragment fragment = new ReviewListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public ReviewListFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		presenter = new ReviewListPresenter(this, args.getString("_typeId_"));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getRefreshableListView().setDividerHeight(0);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		adapter = new ReviewListAdapter(getActivity(), presenter.getItems());
		getRefreshableListView().setAdapter(adapter);
		// Only when restoreState returns 0 does it show the loader and fetch; otherwise the
		// restored items stay as they are.
		if (restoreState(savedInstanceState) == 0) {
			showLoading();
			presenter.refresh();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request 0, which ReviewActivity uses to open
		// WriteReviewActivity, acts on the list.
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				refreshListView.k();
			}
		}
	}

	@Override
	public void a(com.beanu.arad.pulltorefresh.e<ListView> refreshView) {
		presenter.refresh();
	}

	@Override
	public void a_() {
		// Skips while a load-more is already running, so reaching the end of the list again does
		// not start overlapping requests.
		if (!isLoadingMore) {
			showFooterLoading();
			presenter.loadMore();
		}
	}

	@Override
	public void onDataChanged(int requestCode) {
		// Callbacks that arrive while the fragment is not resumed are dropped, so the adapter and
		// loader are touched only while it is visible.
		if (this.isResumed()) {
			if (requestCode == 0) {
				adapter.setItems(presenter.getItems());
				adapter.notifyDataSetChanged();
				refreshListView.j();
				updateFooter();
			}
			hideLoading();
		}
	}

	@Override
	public void onError(String errorMsg) {
		if (this.isResumed()) {
			hideLoading();
		}
	}

}
