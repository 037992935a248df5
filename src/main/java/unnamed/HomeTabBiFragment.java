/*
 * Builds a home tab by queuing five child module fragments into home_layout in one transaction on
 * first creation: banner, style D classify grid, hot news, style C recommendations and style A hot
 * product grid. onCreateView provides the layout holding the container, and getTitle reads the
 * tab's title.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.ClassifyGridFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HomeBannerFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotNewsFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductGridFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.RecommendFragment;

/**
 * home tab I
 */
public class HomeTabBiFragment extends BaseFragment
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// On a recreate the child manager brings back the modules added before.
		if (savedInstanceState != null)
		{
			return;
		}
		
		FragmentManager fm = getChildFragmentManager();
		// All five adds share this one transaction and land in home_layout in the order written.
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.D.toString()));
		// Hot news sits between the classify grid and the recommendations here, while the other
		// tabs that use it place it right after the banner.
		ft.add(R.id.home_layout, HotNewsFragment.newInstance());
		ft.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.RecommendStyle.C.toString()));
		ft.add(R.id.home_layout, HotProductGridFragment.newInstance(HotProductGridFragment.GridStyle.A.toString()));
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		return getResources().getString(R.string.nav_indexBI);
	}

}
