/*
 * Fills one home tab with four child module fragments in home_layout: banner, hot news,
 * HotProductThreeFragment and a style B enterprise list. onCreate adds them once on first
 * creation, onCreateView inflates the layout holding the container, and getTitle reads the tab's
 * title string.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.EnterpriseListFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HomeBannerFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotNewsFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductThreeFragment;

/**
 * home tab D
 */
public class HomeTabBdFragment extends BaseFragment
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
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		// HotNewsFragment and HotProductThreeFragment take no style argument, unlike the
		// enterprise list below.
		ft.add(R.id.home_layout, HotNewsFragment.newInstance());
		ft.add(R.id.home_layout, HotProductThreeFragment.newInstance());
		ft.add(R.id.home_layout, EnterpriseListFragment.newInstance(EnterpriseListFragment.EnterpriseStyle.B.toString()));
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
	
		// Resolved from resources on each call, so the title follows the current configuration's
		// locale.
		return getResources().getString(R.string.nav_indexBD);
	}

}
