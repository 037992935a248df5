/*
 * Serves pages from the fragment map it is given, which the caller keeps filling.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

/**
 * The forum home's pages, which the home keeps by page index.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
	private final SparseArray<Fragment> fragments;

	public HomePagerAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The map is looked up by key, so its keys have to run from 0 to size()-1 for every page
		// to be found.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
