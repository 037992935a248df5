/*
 * Full-screen, titleless viewer for a single image: it loads the URL passed in the intent into a
 * PhotoView wrapped by a PhotoViewAttacher.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.PhotoView;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.PhotoViewAttacher;

/**
 * 放大图片
 */
public class ImageZoomActivity extends Activity {

	
	PhotoViewAttacher photoViewAttacher;
	PhotoView photoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_zoom_activity);
		photoView = (PhotoView) findViewById(R.id.image_zoom_img);
		photoViewAttacher = new PhotoViewAttacher(photoView);

		String imgUrl = getIntent().getStringExtra("");
		com.beanu.arad.a.d.a(imgUrl + "", photoView, R.drawable.icon_default);
		// Called after the image is set, so the attacher resets its zoom state for the new
		// drawable.
		photoViewAttacher.update();
	}

}
