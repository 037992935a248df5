/*
 * Gives the ViewPager one center-cropped ImageView per HomeAd and removes that view when the pager
 * drops the page. The page count follows whatever list setBanners last handed in.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner's pages, one picture a banner. The banner area it is given is made half as
 * high as the screen is wide.
 */
public class BannerAdapter extends PagerAdapter {
	private Context context;
	private List<HomeAd> banners = new ArrayList<HomeAd>();

	public BannerAdapter(Context context, RelativeLayout layout) {
		this.context = context;
		// The height is set on the layout's existing params, so the layout must already have
		// params when this adapter is made.
		layout.getLayoutParams().height = com.beanu.arad.a.a.a_3.f() / 2;
	}

	public void setBanners(List<HomeAd> banners) {
		// The list is kept as given, not copied. After a change the pager has to be told through
		// notifyDataSetChanged.
		this.banners = banners;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so a page matches only its own
		// view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		com.beanu.arad.a.d.a(banners.get(position).getImg(), image, R.drawable.icon_default);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
