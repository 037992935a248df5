/*
 * Shows the user's saved favourites in two sections: a grid of favourite blocks and a list of
 * favourite topics, with an empty-state panel when both are empty. The presenter starts loading in
 * onCreate, and reload can start it again. onDataChanged then rebuilds both adapters from the
 * presenter's block and topic lists and sets which titles and panels are visible. Taps read the
 * same presenter lists by position: a block opens its topic list, and a topic opens its detail
 * page at a URL built from the configured site URL.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.base.widget.NoScrollGridView;
import com.zx.zhubaozhuanmai201501100000002.base.widget.NoScrollListView;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSFavorItem;

import unnamed.DataCallback;
import unnamed.FavorGridAdapter;
import unnamed.FavorListAdapter;
import unnamed.FavorPresenter;

public class FavorFragment extends BaseFragment implements DataCallback {
	private NoScrollGridView gridView;
	private NoScrollListView listView;
	private FavorGridAdapter gridAdapter;
	private FavorListAdapter listAdapter;
	private FavorPresenter presenter;
	
	private TextView blockTitle;
	private TextView topicTitle;

	private LinearLayout emptyLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new FavorPresenter(this);
		presenter.loadFavors();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bbs_favor_fragment, container, false);
		
		blockTitle = (TextView)view.findViewById(R.id.bbs_block_title);
		topicTitle = (TextView)view.findViewById(R.id.bbs_topic_title);
		
		emptyLayout = (LinearLayout)view.findViewById(R.id.bbs_nofavor_layout);
		
		gridView = (NoScrollGridView)view.findViewById(R.id.noscrollgridview);
		listView = (NoScrollListView)view.findViewById(R.id.noscrolllistview);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes getBlockFavors(), the list the grid adapter was built from;
				// the target id goes out as "minId", the same key BlockListFragment uses for a
				// category.
				BBSFavorItem favorItem = presenter.getBlockFavors().get(position);
				Intent intent = new Intent(getActivity(), BBSTopicListActivity.class);
				intent.putExtra("minId", favorItem.getTargetId());
				startActivity(intent);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				BBSFavorItem favorItem = presenter.getTopicFavors().get(position);
				Intent intent = new Intent(getActivity(), BBSTopicDetailActivity.class);
				// The detail page gets the full URL, which is the configured siteUrl followed by
				// the item's relative url, plus the topic's target id and the favourite's own id
				// as "favorId".
				intent.putExtra("url", AppConfig.getInstance().siteUrl + favorItem.getUrl());
				intent.putExtra("topicId", favorItem.getTargetId());
				intent.putExtra("favorId", favorItem.getId());
				startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * The null check lets callers such as HomeFragment's tab listeners call this before onCreate
	 * has made the presenter; in that case nothing happens.
	 */
	public void reload() {
        if(presenter != null) presenter.loadFavors();
    }

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onDataChanged(int flag) {
		showProgress(false);
		// A null list and an empty list count the same. The panel shows only when both are empty;
		// for example, zero blocks and two topics hide the panel and the block title but show the
		// topic title.
		if((presenter.getBlockFavors()==null || presenter.getBlockFavors().size()== 0) && ( presenter.getTopicFavors()==null || presenter.getTopicFavors().size() == 0)){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.GONE);
		}
		
		if(presenter.getBlockFavors()==null || presenter.getBlockFavors().size()== 0){
			blockTitle.setVisibility(View.GONE);
		}else{
			blockTitle.setVisibility(View.VISIBLE);
		}
		
		if(presenter.getTopicFavors()==null || presenter.getTopicFavors().size()== 0){
			topicTitle.setVisibility(View.GONE);
		}else{
			topicTitle.setVisibility(View.VISIBLE);
		}
		
		// New adapters are made on every load instead of updating the old ones, so each reload
		// replaces the grid and list contents in full.
		gridAdapter = new FavorGridAdapter((MyActivity) getActivity(), this, presenter.getBlockFavors());
		listAdapter = new FavorListAdapter((MyActivity) getActivity(), this, presenter.getTopicFavors());
		gridView.setAdapter(gridAdapter);
		listView.setAdapter(listAdapter);
	}

	@Override
	public void onError(String error) {
		showProgress(false);
		
		// On failure only the two section titles are hidden; emptyLayout and the adapters keep
		// whatever the last successful load set.
		blockTitle.setVisibility(View.GONE);
		topicTitle.setVisibility(View.GONE);
	}
}
