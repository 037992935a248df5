/*
 * Adds nothing to the library's PhotoView; both constructors pass straight through to it.
 */
package com.zx.zhubaozhuanmai201501100000002.base.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view that zooms by pinch and double tap (the served PhotoView).
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
