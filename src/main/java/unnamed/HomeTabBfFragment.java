/*
 * Builds a home tab with two modules: on first creation one transaction adds a banner and then a
 * style B hot product list to home_layout, and onCreateView inflates the layout holding that
 * container.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductListFragment;

/**
 * home tab F
 */
public class HomeTabBfFragment extends BaseFragment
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
		// Both adds share this transaction, so the banner and the list appear together and in this
		// order.
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		ft.add(R.id.home_layout, HotProductListFragment.newInstance(HotProductListFragment.ListStyle.B.toString()));
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// home_fragment must define home_layout, because the child adds in onCreate look that id
		// up inside this view.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		return getResources().getString(R.string.nav_indexBF);
	}

}
