/*
 * Shows a paged banner strip with a circle indicator and advances it one page every three seconds
 * while the fragment is started. onCreate asks a ProductPresenter for banners. onViewCreated wires
 * the adapter, pager and indicator, then pulls whatever banners the presenter already holds
 * through onDataChanged(0). onStart builds a single-thread scheduler whose task computes the next
 * page index off the UI and posts a message, so the handler moves the pager on the thread that
 * created the fragment. onStop shuts the scheduler down, and the running flag keeps one scheduler
 * per start/stop cycle.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.BannerAdapter;
import unnamed.DataCallback;
import unnamed.ProductPresenter;

public class HomeBannerFragment extends BaseFragment implements DataCallback{
	
	BannerAdapter adapter;
	ViewPager viewPager;
	CirclePageIndicator indicator;
	ProductPresenter presenter;
	private ScheduledExecutorService scheduler;
	/**
	 * Index of the page to show next; written by the scheduler thread and read by the handler.
	 */
	private int currentPage = 0;
	private boolean running = false;
	
	public static HomeBannerFragment newInstance() {
		return new HomeBannerFragment();
	}

	public HomeBannerFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter gets this fragment as its callback, so results come back through
		// onDataChanged and onError.
		presenter = new ProductPresenter(this);
		presenter.loadBanners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_viewpager, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewPager = (ViewPager)view.findViewById(R.id.viewpager);
		indicator = (CirclePageIndicator)view.findViewById(R.id.home_indicator);
		RelativeLayout viewpager_layout = (RelativeLayout)view.findViewById(R.id.viewpager_layout);
		adapter = new BannerAdapter(getActivity(),viewpager_layout);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setRadius(6);
		// Loading began in onCreate before the adapter existed, so banners already held by the
		// presenter are bound here.
		onDataChanged(0);
	}

	@Override
	public void onStart() {
		super.onStart();
		if(!running){//开始滚动
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // First tick after 1 second, then every 3 seconds; a new executor is made each start
            // because a shut-down executor cannot be reused.
            scheduler.scheduleAtFixedRate(new AutoScrollTask(),1,3,TimeUnit.SECONDS);  
            running = true;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if(running)
		{
			scheduler.shutdown();
			running = false;
		}
	}

	@Override
	public void onDataChanged(int code) {
		// Only code 0 refreshes the banners; other codes are ignored.
		if(code == 0)
		{
			adapter.setBanners(presenter.getBanners());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(String msg) {
	}
	
	private class AutoScrollTask implements Runnable {  
        @Override  
        public void run() { 
            synchronized (viewPager) {  
                // With 4 banners the index runs 0,1,2,3,0,...; with none it stays put, but a
                // message is still posted each tick.
                if(presenter.getBanners().size() != 0)
                currentPage = (currentPage + 1) %presenter.getBanners().size();  
                handler.obtainMessage().sendToTarget();  
            }  
        }  
    }  
      
    // 通过Handler更新UI
    private Handler handler = new Handler(){  
        @Override
        public void handleMessage(Message msg) {  
        	viewPager.setCurrentItem(currentPage); 
        };  
    }; 

}
