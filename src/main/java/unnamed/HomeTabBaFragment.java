/*
 * Builds one home tab as a stack of child module fragments: on first creation onCreate queues a
 * banner, a style G classify grid and a style C hot product list into the home_layout container,
 * and onCreateView supplies the layout that holds that container.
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

/**
 * home tab A
 */
public class HomeTabBaFragment extends BaseFragment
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
		
		// Uses the child manager so the modules live and are restored with this fragment rather
		// than with the activity.
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.G.toString()));
		ft.add(R.id.home_layout, HotProductListFragment.newInstance(HotProductListFragment.ListStyle.C.toString()));
		
		// One commit adds all three modules together; their views are appended to home_layout in
		// the order added, so the banner sits first.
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
	
		return getResources().getString(R.string.nav_indexBA);
	}

}
