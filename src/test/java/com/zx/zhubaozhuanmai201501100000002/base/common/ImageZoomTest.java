/*
 * Checks the two zoom screens: one image loaded from an address, and a pager over product images
 * that starts at a given page and keeps that page across recreation. A successful load is told by
 * the bitmap width of the server's placeholder.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.HackyViewPager;
import com.zx.zhubaozhuanmai201501100000002.base.widget.photoview.PhotoView;
import com.zx.zhubaozhuanmai201501100000002.entity.ProductImg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import unnamed.JsonUtils;

public class ImageZoomTest extends PlatformTest {

    /** The placeholder the platform serves is 64 px wide; the app's default image is not. */
    private static boolean loaded(ImageView view) {
        Drawable image = view.getDrawable();
        return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 64;
    }

    @Test
    public void oneImageOpensZoomableWithTheImageOfItsAddress() {
        Intent intent = new Intent().putExtra("", server.imageUrl("x.png"));
        ImageZoomActivity activity = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        PhotoView view = (PhotoView) activity.findViewById(R.id.image_zoom_img);
        assertTrue(view.canZoom());
        // The image loads off the main thread, so the test waits until the shown bitmap is the
        // server's.
        waitFor(() -> loaded(view));
    }

    @Test
    public void productImagesPageByImageStartingWithTheOneAtPosition() throws Exception {
        ArrayList<ProductImg> images = new ArrayList<ProductImg>();
        for (String path : new String[] {"/none/a.png", "/none/b.png", "/img/c.png"}) {
            // Server addresses end in /mobile.do. Swapping that for a path keeps the images on the
            // same test server, where only the /img/ one loads.
            String url = server.url().replace("/mobile.do", path);
            // Each ProductImg is built from JSON with only maxImgPath set; its other fields stay
            // unset.
            images.add(JsonUtils.fromJson("{\"maxImgPath\": \"" + url + "\"}", ProductImg.class));
        }
        // The pager starts at position 2, the one image that can load.
        Intent intent = new Intent().putExtra("mPaths", images).putExtra("position", 2);
        ActivityController<ProImageZoomActiviy> c = Robolectric.buildActivity(ProImageZoomActiviy.class, intent).setup();
        ViewPager pager = (HackyViewPager) c.get().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        PhotoView first = (PhotoView) pager.getChildAt(0); // the current page is made first
        waitFor(() -> loaded(first));
        // A failed load never changes the view, so there is nothing to wait on. The test sleeps to
        // let the load end, then drains the looper to run whatever the load posted.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue("page 1 shows its own image, which fails, so the default stays",
                !loaded((ImageView) pager.getChildAt(1)));

        // Moves to page 0 and recreates the screen; the restored page wins over the position 2 in
        // the intent.
        pager.setCurrentItem(0, false);
        ViewPager again = (HackyViewPager) c.recreate().get().findViewById(R.id.view_pager);
        assertEquals(0, again.getCurrentItem());
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue("recreated, page 0 still shows its own image", !loaded((ImageView) again.getChildAt(0)));
    }
}
