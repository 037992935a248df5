/*
 * Sets up a home tab whose content is three child module fragments stacked in home_layout: banner,
 * style D classify grid and a style A enterprise list. They are queued once in onCreate and attach
 * inside the view that onCreateView inflates.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.EnterpriseListFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HomeBannerFragment;

/**
 * home tab G
 */
public class HomeTabBgFragment extends BaseFragment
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
		
		// The child manager ties the modules' lifecycle and saved state to this fragment.
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.D.toString()));
		ft.add(R.id.home_layout, EnterpriseListFragment.newInstance(EnterpriseListFragment.EnterpriseStyle.A.toString()));
		
		// None of the three adds take effect until this commit.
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
	
		// Reads nav_indexBG from resources; the fragment must be attached for getResources to
		// work.
		return getResources().getString(R.string.nav_indexBG);
	}

}
