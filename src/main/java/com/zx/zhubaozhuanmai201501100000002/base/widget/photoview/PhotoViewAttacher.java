/*
 * Adds nothing to the library's attacher; the one constructor passes the image view straight
 * through.
 */
package com.zx.zhubaozhuanmai201501100000002.base.widget.photoview;

import android.widget.ImageView;

/**
 * Makes an image view zoomable (the served PhotoViewAttacher).
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}
}
