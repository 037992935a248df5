/*
 * Makes a home tab from three child modules added in one transaction on first creation: a banner,
 * a style A classify grid and a style A hot product list, appended to home_layout in that order.
 * onCreateView inflates home_fragment to supply the container.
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
 * home tab H
 */
public class HomeTabBhFragment extends BaseFragment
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
		// Moving an add line changes the module's position on screen, because views go into
		// home_layout in add order.
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.A.toString()));
		ft.add(R.id.home_layout, HotProductListFragment.newInstance(HotProductListFragment.ListStyle.A.toString()));
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// A fresh view is returned each time the fragment's view is created, and restored child
		// modules reattach to its home_layout.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		return getResources().getString(R.string.nav_indexBH);
	}

}
