/*
 * Sets up a home tab whose content is four child module fragments stacked in home_layout: banner,
 * style E classify grid, style B recommendations and a style A hot product grid. They are added
 * once, in onCreate, and the view from onCreateView provides their container.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductGridFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.RecommendFragment;

/**
 * home tab C
 */
public class HomeTabBcFragment extends BaseFragment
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
		// A single transaction groups the four adds so they appear together on commit instead of
		// one by one.
		FragmentTransaction ft = fm.beginTransaction();
		
		ft.add(R.id.home_layout, HomeBannerFragment.newInstance());
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.E.toString()));
		ft.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.RecommendStyle.B.toString()));
		ft.add(R.id.home_layout, HotProductGridFragment.newInstance(HotProductGridFragment.GridStyle.A.toString()));
		
		// commit only schedules the transaction; the modules attach their views to home_layout
		// once this fragment's own view has been created.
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
	
		return getResources().getString(R.string.nav_indexBC);
	}

}
