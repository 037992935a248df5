/*
 * Assembles a home tab from four child modules stacked in home_layout: banner, hot news, a style A
 * hot news classify module and a style B hot product grid. They are added once, in onCreate's
 * single transaction, and attach to the container inside the view from onCreateView.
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
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotNewsClassifyFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotNewsFragment;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductGridFragment;

/**
 * home tab K
 */
public class HomeTabBkFragment extends BaseFragment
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
		ft.add(R.id.home_layout, HotNewsFragment.newInstance());
		// Style values come from each module's own enum and pass through as strings; the A here is
		// HotNewsClassifyStyle.A, unrelated to other modules' A.
		ft.add(R.id.home_layout, HotNewsClassifyFragment.newInstance(HotNewsClassifyFragment.HotNewsClassifyStyle.A.toString()));
		ft.add(R.id.home_layout, HotProductGridFragment.newInstance(HotProductGridFragment.GridStyle.B.toString()));
		
		ft.commit();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		
		// home_layout must be in this layout for the four queued adds to find their container.
		return inflater.inflate(R.layout.home_fragment, container, false);
	}

	@Override
	protected String getTitle()
	{
	
		return getResources().getString(R.string.nav_indexBK);
	}

}
