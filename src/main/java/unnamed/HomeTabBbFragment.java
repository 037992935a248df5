/*
 * Assembles a home tab from four child modules queued in one transaction on first creation:
 * banner, style F classify grid, style A recommendations and style A hot product list, all placed
 * in home_layout in that order. onCreateView inflates home_fragment, which must contain
 * home_layout for the adds to find their container.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductListFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.RecommendFragment;

/**
 * home tab B
 */
public class HomeTabBbFragment extends BaseFragment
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
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.F.toString()));
		ft.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.RecommendStyle.A.toString()));
		ft.add(R.id.home_layout, HotProductListFragment.newInstance(HotProductListFragment.ListStyle.A.toString()));
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// attachToRoot is false because the framework attaches the returned view to container
		// itself; passing true would add it twice.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		// getResources needs the fragment attached to an activity, so this title can only be read
		// while attached.
		return getResources().getString(R.string.nav_indexBB);
	}

}
