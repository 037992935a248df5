package com.zx.zhubaozhuanmai201501100000002.base.widget.photoview;

import android.widget.ImageView;

/**
 * Makes an image view zoomable (the served PhotoViewAttacher); i() refits it to a new image.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}

	public void i() {
		update();
	}
}
