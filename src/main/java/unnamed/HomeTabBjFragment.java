/*
 * Composes a home tab from a banner, style B recommendations and a classify module, added to
 * home_layout in that order on first creation. onCreateView inflates home_fragment, which must
 * define that container id.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HomeBannerFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HomeClassifyFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.RecommendFragment;

/**
 * home tab J
 */
public class HomeTabBjFragment extends BaseFragment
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
		ft.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.RecommendStyle.B.toString()));
		// HomeClassifyFragment takes no style, and here the classify module comes after the
		// recommendations rather than before them.
		ft.add(R.id.home_layout, HomeClassifyFragment.newInstance());
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// attachToRoot stays false since the framework attaches the returned view to container.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		// Needs an attached fragment for getResources.
		return getResources().getString(R.string.nav_indexBJ);
	}

}
