/*
 * Wraps both of ViewPager's touch entry points so that this exception is swallowed instead of
 * crashing the app.
 */
package com.zx.zhubaozhuanmai201501100000002.base.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the IllegalArgumentException (pointer index out of range) which
 * zooming a page's PhotoView causes in its touch handling.
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false here leaves the event with the child, so the page's view keeps
			// handling the gesture.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false reports the event as not handled, so the gesture that raised the
			// exception is simply dropped.
			return false;
		}
	}
}
