/*
 * Hosts the forum home screen: a radio-button tab bar above a pager whose page 0 is the favourites
 * fragment and whose pages 1 to n hold one BlockListFragment per category. The presenter loads the
 * categories in onCreate. onDataChanged builds the page fragments into the fragments SparseArray
 * that the pager adapter was given, then adds one tab per page. Tab ids equal page indexes, so the
 * radio listener and the page listener can keep each other in step. Selecting page 0 from either
 * side reloads the favourites.
 */
package com.zx.zhubaozhuanmai201501100000002.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;

import unnamed.DataCallback;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.LoginUtils;

public class HomeFragment extends BaseFragment implements DataCallback {
	private FavorFragment favorFragment;
	private BlockListFragment[] blockFragments;
	private RadioGroup tabGroup;
	private ViewPager viewPager;
	private HomePresenter presenter;
	/**
	 * This is the page the pager opens on each time the view is created; nothing here changes it
	 * afterwards.
	 */
	private int currentPage = 0;
	FragmentStatePagerAdapter pagerAdapter;

	/**
	 * Maps page index to fragment and is shared with HomePagerAdapter. initFragments fills it with
	 * key 0 for favourites and key i+1 for category i.
	 */
	SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	SparseIntArray fragmentIds = new SparseIntArray();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		presenter = new HomePresenter(this);
		presenter.loadCategories();
		showProgress(true);
	}

	private RadioGroup.OnCheckedChangeListener checkListener = new CheckedListener();
	private ViewPager.OnPageChangeListener pageListener = new PageListener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View homePage = inflater.inflate(R.layout.bbs_home_fragment, container, false);

		tabGroup = (RadioGroup) homePage.findViewById(R.id.radio_group);
		tabGroup.setOnCheckedChangeListener(checkListener);

		viewPager = (ViewPager) homePage.findViewById(R.id.viewpager);
		// The adapter receives the fragments array itself, so pages that initFragments adds later
		// appear once notifyDataSetChanged is called.
		pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPage);
		viewPager.setOnPageChangeListener(pageListener);
		// Keeps up to four pages on each side of the current one alive instead of destroying them.
		viewPager.setOffscreenPageLimit(4);
		return homePage;
	}

	/**
	 * When the categories are null, a new FavorFragment is still made but nothing is put into
	 * fragments. With three categories, blockFragments gets 3 entries and fragments gets keys 0 to
	 * 3.
	 */
	private void initFragments() {
		favorFragment = new FavorFragment();

		if (presenter.getCategories() != null) {
			blockFragments = new BlockListFragment[presenter.getCategories().size()];
			fragments.put(0, favorFragment);
			for (int i = 0; i < presenter.getCategories().size();i++) {
				blockFragments[i] = BlockListFragment.newInstance(presenter.getCategories().get(i).getId());
				fragments.put(i + 1, blockFragments[i]);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// When the view is rebuilt after the categories have loaded, the new tab group starts
		// empty, so the tabs are added here; otherwise only onDataChanged adds them.
		if(fragments.size()>0){
			addTabs();
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected String getTitle() {
		return "论坛";
	}

	@Override
	protected boolean initRightButton(ImageButton rightButton) {
		rightButton.setImageResource(R.drawable.actionbar_user);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LoginUtils.checkLogin(getActivity())) {
					Intent intent = new Intent(getActivity(), BBSUserCenterActivity.class);
					startActivity(intent);
				}
			}
		});
		return true;
	}

	public class CheckedListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			Log.d("onCheckedChanged", "" + checkedId);
			// checkedId is the tab's view id, which addTabs set to the tab's page index, so it can
			// be used directly as the pager position.
			viewPager.setCurrentItem(checkedId);
			if(checkedId == 0 && favorFragment != null){
				favorFragment.reload();
			}
		}
	}

	public class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// RadioGroup.check fires CheckedListener when the checked id changes, and that
			// listener calls setCurrentItem with the page that is already shown.
			tabGroup.check(position);
			onTabSelected(position);
			if(position == 0 && favorFragment != null){
				favorFragment.reload();
			}
		}
	}

	@Override
	public void onDataChanged(int flag) {
		showProgress(false);
		// The fragments must exist before notifyDataSetChanged so the pager sees the new page
		// count; the tabs are added afterwards. This requires getCategories() to be non-null,
		// because addTabs reads its size.
		initFragments();
		pagerAdapter.notifyDataSetChanged();
		addTabs();
	}

	private void addTabs() {
		// The loop runs once more than the number of categories: tab 0 is favourites and tab i is
		// category i-1. Each tab's width is the value returned by that call divided by the tab
		// count; for example, 720 with three categories gives 180 per tab.
		for (int i = 0; i < presenter.getCategories().size() + 1; i++) {
			
			RadioButton rb = (RadioButton) LayoutInflater.from(getActivity())
					.inflate(R.layout.bbs_menu_radio_item, null);
			
			if(i == 0){
				rb.setChecked(true);
				rb.setText("收藏");
			}else{
				rb.setText(presenter.getCategories().get(i-1).getTitle());
			}
			
			// Tying each tab id to its page index is what both listeners rely on to translate
			// between tabs and pages.
			rb.setId(i);
			tabGroup.addView(rb, 
					(com.beanu.arad.a.a.a_3.f()) / (presenter.getCategories().size()+1), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onError(String error) {
		showProgress(false);
	}

}
