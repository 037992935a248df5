/*
 * Composes a home tab from three child module fragments placed in home_layout on first creation:
 * banner, style B classify grid and style A recommendations. onCreateView returns the shared
 * home_fragment layout that provides that container.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.RecommendFragment;

/**
 * home tab E
 */
public class HomeTabBeFragment extends BaseFragment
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
		// Each style travels as the string form of its enum constant, not as the constant itself.
		ft.add(R.id.home_layout, ClassifyGridFragment.newInstance(ClassifyGridFragment.ClassifyStyle.B.toString()));
		ft.add(R.id.home_layout, RecommendFragment.newInstance(RecommendFragment.RecommendStyle.A.toString()));
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// The view is not attached to container here; the fragment manager adds the returned view
		// to it.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		// Only valid while attached, since getResources needs a host activity.
		return getResources().getString(R.string.nav_indexBE);
	}

}
