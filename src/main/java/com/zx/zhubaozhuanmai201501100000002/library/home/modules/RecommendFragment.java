/*
 * Shows up to three advertisement images (left, right-top, right-bottom) in one of three layouts
 * chosen by the style argument, and sends taps to a product, enterprise or news detail screen. The
 * AdPresenter starts loading in onCreate. Images are bound in onViewCreated when ads are already
 * present, and again on every onDataChanged. Ads 0, 1 and 2 map to the three image views in that
 * order, for both binding and clicks, and any view a layout lacks is skipped.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeAd;

import unnamed.AdPresenter;
import unnamed.DataCallback;
import unnamed.StringUtils;

public class RecommendFragment extends BaseFragment implements DataCallback
{
	
	public static enum RecommendStyle{A,B,C};
	
	ImageView  leftImage,rightTopImage,rightBottomImage;
	
	AdPresenter presenter = new AdPresenter(this);
	/**
	 * Stays "A" when no arguments are set; newInstance stores the chosen name under the "style"
	 * key.
	 */
	private String style = RecommendStyle.A.toString();
	
	public static RecommendFragment newInstance(String style) {
		RecommendFragment fragment = new RecommendFragment();
		Bundle args = new Bundle();
		args.putString("style",style);
		fragment.setArguments(args);
		return fragment;
	}
	
	public RecommendFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.loadAds();
		if (getArguments() != null) 
			style = getArguments().getString("style");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Picks the layout by exact style name; any other string returns null, so the fragment
		// gets no view.
		return style.equals(RecommendStyle.A.toString())?inflater.inflate(R.layout.fragment_recommend_product, container, false):
								style.equals(RecommendStyle.B.toString())?inflater.inflate(R.layout.fragment_recommend_b, container, false):
								style.equals(RecommendStyle.C.toString())?inflater.inflate(R.layout.fragment_recommend_c, container, false):null;

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
		// A layout may lack some of these ids, and findViewById then returns null, which is why
		// every use below checks for null.
		leftImage = (ImageView)view.findViewById(R.id.recommend_left);
		rightTopImage = (ImageView)view.findViewById(R.id.recommend_right_top);
		rightBottomImage = (ImageView)view.findViewById(R.id.recommend_right_bottom);
		if(leftImage != null) leftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) { onAdClick(0); }});
		if(rightTopImage != null) rightTopImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) { onAdClick(1); }});
		if(rightBottomImage != null) rightBottomImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) { onAdClick(2); }});
		// Binds now only if ads arrived before the view existed; otherwise onDataChanged binds
		// them later.
		if(presenter.getAds().size() > 0)
			bindAds();
	}
	
	@Override
	public void onDataChanged(int code){ bindAds(); }
	@Override
	public void onError(String msg) {}

	private void bindAds(){
		// Each slot is filled only when the list is long enough, so 2 ads fill the left and
		// right-top images and leave right-bottom untouched. An ad that is null or has an empty
		// image is skipped too.
		if(presenter.getAds().size() > 0)
		{
			HomeAd homeAd = presenter.getAds().get(0);
			if(homeAd != null&&!StringUtils.isEmpty(homeAd.getImg()))
			{
				if(leftImage != null)com.beanu.arad.a.d.a("" + homeAd.getImg(),leftImage);
			}
			
		}
		if(presenter.getAds().size() > 1)
		{
			HomeAd homeAd = presenter.getAds().get(1);
			if(homeAd != null&&!StringUtils.isEmpty(homeAd.getImg()))
			{
				if(rightTopImage != null)com.beanu.arad.a.d.a("" + homeAd.getImg(),rightTopImage);
			}
			
		}
		if(presenter.getAds().size() > 2)
		{
			HomeAd homeAd = presenter.getAds().get(2);
			if(homeAd != null&&!StringUtils.isEmpty(homeAd.getImg()))
			{
				if(rightBottomImage != null)com.beanu.arad.a.d.a("" + homeAd.getImg(),rightBottomImage);
			}
			
		}
	}
	
	private void onAdClick(int index)
	{
		// Ignores taps on a slot with no ad, for example index 2 when only 2 ads are loaded.
		if(index >= presenter.getAds().size()) return;
		HomeAd homeAd = presenter.getAds().get(index);
		if(homeAd != null)
		{
			Intent intent = null;
			// type 1: product, 2: enterprise, 3: news
			if("1".equals(homeAd.getType()))
			{ 
				try {
					// The same config flag as the product fragments picks the full or reduced
					// product detail activity.
					if(AppConfig.getInstance().showFullProductDetail)
					{	
						intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2Activity"));
					}else{
						intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2WhitoutActivity"));
					}
					intent.putExtra("productID", homeAd.getNid());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else if("2".equals(homeAd.getType()))
			{
				try {
					intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.enterprise.EnterpriseDetail2Activity"));
					// Enterprise ads pass their nid under "companyID" instead of "productID".
					intent.putExtra("companyID", homeAd.getNid());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else if("3".equals(homeAd.getType()))
			{
				try {
					intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.news.NewsDetailActivity"));
					intent.putExtra("", homeAd.getNid());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} 
			
			// An unknown type or a failed class lookup leaves intent null, so the tap does
			// nothing.
			if(intent != null) startActivity(intent);
		}
		
	}
	
}
