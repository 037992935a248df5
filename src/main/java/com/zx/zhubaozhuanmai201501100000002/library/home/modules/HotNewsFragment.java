/*
 * Shows up to two hot-news headlines loaded by ProductPresenter and opens the news detail screen
 * for a tapped one. onCreate starts the load. onViewCreated finds the views, hides the whole block
 * and calls onDataChanged once, so any data already present is shown. Later data callbacks run the
 * same fill, and the block stays hidden until at least one item exists.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;

import unnamed.DataCallback;
import unnamed.ProductPresenter;

public class HotNewsFragment extends BaseFragment implements DataCallback {
    public static HotNewsFragment newInstance() {
        return new HotNewsFragment();
    }

    /**
     * Created as the fragment is constructed, with the fragment itself as callback.
     */
    ProductPresenter homeDataPresenter = new ProductPresenter(this);

    LinearLayout hotNewsLayout;
    TextView hotNews1;
    TextView hotNews2;

    public HotNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeDataPresenter.loadHotNewsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hot_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotNewsLayout = (LinearLayout) view.findViewById(R.id.hot_news_layout);
        hotNews1 = (TextView) view.findViewById(R.id.hot_news_1);
        hotNews2 = (TextView) view.findViewById(R.id.hot_news_2);

        hotNewsLayout.setVisibility(View.GONE);
        // Code 0 is passed because onDataChanged does not look at it.
        onDataChanged(0);
    }

    @Override
    public void onDataChanged(int code) {
        // One item shows the block and the first headline and hides the second; the next check
        // shows the second again when a second item exists. With 3 items the first two are shown
        // and the third is not used.
        if (homeDataPresenter.getHotNewsList().size() > 0) {
            hotNewsLayout.setVisibility(View.VISIBLE);
            hotNews1.setText(homeDataPresenter.getHotNewsList().get(0).getName());
            // Each fill sets a new listener, replacing the old one; it reads the first item again
            // at tap time.
            hotNews1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // NewsDetailActivity is looked up by name; if it is not found the stack
                        // trace is printed and nothing starts.
                        Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.news.NewsDetailActivity"));
                        intent.putExtra("", homeDataPresenter.getHotNewsList().get(0).getNid());
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            hotNews2.setVisibility(View.GONE);
        }

        if (homeDataPresenter.getHotNewsList().size() > 1) {
            hotNews2.setText(homeDataPresenter.getHotNewsList().get(1).getName());
            hotNews2.setVisibility(View.VISIBLE);
            // Same handling as the first headline, reading the second item at tap time.
            hotNews2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.news.NewsDetailActivity"));
                        intent.putExtra("", homeDataPresenter.getHotNewsList().get(1).getNid());
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
