/*
 * Swipeable full-screen gallery of product images. The intent supplies a serialized ProductImg
 * list and a start index; ImagePagerAdapter builds one zoomable PhotoView page for each image from
 * its large-image path, and the pager opens at the given index. Each page is added to the
 * container when created and removed when destroyed, and the view itself serves as the page key.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.HackyViewPager;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.PhotoView;
import com.zx.zhubaozhuanmai201501100000002.entity.ProductImg;

import java.util.List;

/**
 * 放大图片
 */
public class ProImageZoomActiviy extends Activity {

	private int position;
	private ViewPager viewPager;
	private List<ProductImg> mPaths;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 先去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_view_pager);

		// The layout's pager is cast to HackyViewPager and then set as the whole content view in
		// place of the inflated layout.
		viewPager = (HackyViewPager) findViewById(R.id.view_pager);

		setContentView(viewPager);

		mPaths = (List<ProductImg>) getIntent().getSerializableExtra("mPaths");
		// The start index defaults to 0 when the extra is absent.
		position = getIntent().getIntExtra("position", 0);
		viewPager.setAdapter(new ImagePagerAdapter(position, mPaths));
		viewPager.setCurrentItem(position);
	}

	private boolean isViewPagerHacky() {
		return viewPager != null && viewPager instanceof HackyViewPager;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (isViewPagerHacky()) {

		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * 显示图片
	 */
	static class ImagePagerAdapter extends PagerAdapter {

		private int startPosition;
		private List<ProductImg> images;

		public ImagePagerAdapter(int startPosition, List<ProductImg> mPaths) {
			this.startPosition = startPosition;
			this.images = mPaths;
		}

		@Override
		public int getCount() {
			// The page count is the list size, so a null list from the intent throws here.
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is keyed by its own view, which instantiateItem returns.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage(container, position);
		}

		/**
		 * Builds a PhotoView for the given index and adds it to the container at full width and
		 * height.
		 */
		public View createPage(ViewGroup container, int position) {
			PhotoView view = new PhotoView(container.getContext());
			com.beanu.arad.a.d.a(images.get(position).getMaxImgPath()+"",view, R.drawable.icon_default);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}



		
	}

	

}
