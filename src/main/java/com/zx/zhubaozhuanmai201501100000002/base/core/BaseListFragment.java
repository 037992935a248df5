/*
 * Builds the page's views in onCreateView, so every other method here needs that to have run
 * first. The ListView is created in code, not taken from the layout. isLoadingMore is true between
 * showFooterLoading and the next updateFooter or hideLoading.
 */
package com.zx.zhubaozhuanmai201501100000002.base.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.R;

/**
 * A page holding one pull-to-refresh list, with a loading mark over it and a footer that shows
 * while more rows load.
 */
public class BaseListFragment extends BaseFragment {
    private static final String LIST_POSITION = "list_position";

    protected com.beanu.arad.pulltorefresh.e<ListView> refreshListView;
    protected boolean isLoadingMore;
    private ListView listView;
    private View loadingView;
    private View footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_fragment, container, false);
        loadingView = view.findViewById(R.id.list_loading);
        listView = new ListView(getActivity());
        footerView = inflater.inflate(R.layout.list_footer, listView, false);
        // The footer goes in before any adapter is set, which older platform versions require. It
        // is added as not selectable, so taps on it are not treated as row clicks.
        listView.addFooterView(footerView, null, false);
        footerView.setVisibility(View.GONE);
        refreshListView = new com.beanu.arad.pulltorefresh.e<ListView>(getActivity(), listView);
        ((ViewGroup) view.findViewById(R.id.list_container)).addView(refreshListView, 0);
        return view;
    }

    public ListView getRefreshableListView() {
        return listView;
    }

    /** Puts back the scroll position when the list still holds rows; returns how many it holds. */
    protected int restoreState(Bundle savedInstanceState) {
        ListAdapter adapter = listView.getAdapter();
        // Once a footer is present, the list wraps its adapter, so getCount includes the footer.
        // With 10 rows plus the footer it reports 11, giving a count of 10. Without an adapter the
        // count is 0 and nothing is restored.
        int count = adapter == null ? 0 : adapter.getCount() - listView.getFooterViewsCount();
        if (savedInstanceState != null && count > 0) {
            listView.setSelection(savedInstanceState.getInt(LIST_POSITION));
        }
        return count;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving can happen before onCreateView has created the list, hence the null check.
        if (listView != null) {
            outState.putInt(LIST_POSITION, listView.getFirstVisiblePosition());
        }
    }

    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loadingView.setVisibility(View.GONE);
        updateFooter();
    }

    protected void showFooterLoading() {
        isLoadingMore = true;
        footerView.setVisibility(View.VISIBLE);
    }

    protected void updateFooter() {
        isLoadingMore = false;
        footerView.setVisibility(View.GONE);
    }
}
