/*
 * Shows the news nav entries loaded by AdPresenter in a grid and opens the home intent screen for
 * a tapped entry. The presenter is created in the constructor. onCreate starts the load and reads
 * the style argument. onViewCreated builds NewsClassifyAdapter over the presenter's list and
 * installs the click handler. onDataChanged redraws through the adapter set in onViewCreated.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.entity.NewsNav;

import unnamed.ActivityTransition;
import unnamed.AdPresenter;
import unnamed.DataCallback;
import unnamed.NewsClassifyAdapter;

/**
 * 新闻类别
 */
public class HotNewsClassifyFragment extends BaseFragment implements DataCallback {

    public static HotNewsClassifyFragment newInstance(String style) {
        HotNewsClassifyFragment fragment = new HotNewsClassifyFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        fragment.setArguments(args);
        return fragment;
    }

    AdPresenter navPresenter;

    /**
     * The presenter exists from construction, so onCreate can start loading before reading its
     * arguments.
     */
    public HotNewsClassifyFragment() {
        navPresenter = new AdPresenter(this);
    }

    public enum HotNewsClassifyStyle {
        A
    }

    GridView gridView;
    NewsClassifyAdapter adapter;
    /**
     * 类别样式
     */
    private String style = HotNewsClassifyStyle.A.toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navPresenter.loadNewsNavList();
        if (getArguments() != null) {
            style = getArguments().getString("style");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hot_news_classify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.hot_news_gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is taken from the presenter's list at tap time, by grid position.
                NewsNav nav = navPresenter.getNewsNavList().get(position);
                try {
                    Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity"));
                    intent.putExtra("className",Class.forName("").getName());
                    Bundle bundle = new Bundle();
                    // Unlike the classify screens, the nested Bundle carries the nav id as
                    // "_typeId_" plus "_position_" set to "1", and no title.
                    bundle.putString("_typeId_", nav.getId());
                    bundle.putString("_position_", "1");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    ActivityTransition.animateOpen(getActivity());
                } catch (ClassNotFoundException e) {
                }
            }
        });
        // The adapter is given style A's name.
        adapter = new NewsClassifyAdapter(getActivity(), navPresenter.getNewsNavList(), HotNewsClassifyStyle.A.toString());
        gridView.setAdapter(adapter);

    }

    @Override
    public void onDataChanged(int code) {
        // The code is ignored; every callback triggers a redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {

    }

}
