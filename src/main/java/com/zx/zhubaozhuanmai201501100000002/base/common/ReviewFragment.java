/*
 * Gets its arguments by building a throwaway ReviewListFragment and taking over its Bundle, so the
 * argument keys stay those that ReviewListFragment.newInstance writes.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

/**
 * The reviews list for the kinds other than "2": the same list as ReviewListFragment.
 */
public class ReviewFragment extends ReviewListFragment {

	public static ReviewFragment newInstance(String id, String type) {
		ReviewFragment fragment = new ReviewFragment();
		fragment.setArguments(ReviewListFragment.newInstance(id, type).getArguments());
		return fragment;
	}
}
