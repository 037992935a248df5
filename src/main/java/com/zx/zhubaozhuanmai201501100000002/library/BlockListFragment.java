/*
 * Shows the categories of one forum block in a list and opens the topic list of a tapped category.
 * onCreate reads the block id from the arguments set by newInstance, asks the presenter to load
 * that block, and builds the adapter from the presenter's list. The presenter reports back through
 * onDataChanged or onError, and both hide the progress shown in onCreate. Fragments made by
 * newInstance are tracked in the static instances list until onDestroy removes them.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlockListAdapter;
import unnamed.BlockListPresenter;
import unnamed.DataCallback;

public class BlockListFragment extends BaseFragment implements DataCallback {
	private BlockListPresenter presenter;
	private BlockListAdapter adapter;
	private ListView listView;
	private String blockId;
	
	/**
	 * Every fragment made by newInstance is kept here until it is destroyed. The list is created on
	 * the first call.
	 */
	public static List<BlockListFragment> instances;

	/**
	 * Stores the block id under the "blockId" argument, which onCreate reads back, and registers
	 * the fragment in instances; a fragment built with the plain constructor has neither.
	 */
	public static BlockListFragment newInstance(String blockId){
		if(instances == null) instances = new ArrayList<BlockListFragment>();
		BlockListFragment fragment = new BlockListFragment();
		Bundle args = new Bundle();
		args.putString("blockId", blockId);
		fragment.setArguments(args);
		
		instances.add(fragment);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		blockId = getArguments().getString("blockId");
		presenter = new BlockListPresenter(this);
		presenter.load(blockId);
		// The adapter is built from presenter.getList(), and onDataChanged only calls
		// notifyDataSetChanged, so loaded rows appear only if that same list is filled in place.
		adapter = new BlockListAdapter((MyActivity) getActivity(), presenter.getList());
		showProgress(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bbs_block_list_fragment, container, false);
		listView = (ListView)view.findViewById(R.id.listview);
		return view;
	}
	/**
	 * Loads the same block again; the list updates when the presenter calls onDataChanged.
	 */
	public void reload(){
		presenter.load(blockId);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes the presenter's list directly, so its order must match the
				// adapter's rows; the category id is passed to the topic list under "minId".
				BBSCategory category = presenter.getList().get(position);
				Intent intent = new Intent(getActivity(), BBSTopicListActivity.class);
				intent.putExtra("minId", category.getId());
				startActivity(intent);
			}
		});
		
		listView.setAdapter(adapter);
	}

	@Override
	public void onDataChanged(int flag) {
		showProgress(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String error) {
		showProgress(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instances != null) instances.remove(this);
	}
}
