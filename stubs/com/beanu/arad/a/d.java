package com.beanu.arad.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader of the outside com.beanu.arad library (kept under the names the
 * app calls): fetches the address off the main thread and shows the picture in the view; the
 * default image shows until then and stays when loading fails.
 */
public class d {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void a(String url, ImageView view) {
        a(url, view, 0);
    }

    public static void a(final String url, final ImageView view, final int defaultRes) {
        if (defaultRes != 0) {
            view.setImageResource(defaultRes);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    // the default image stays
                }
                final Bitmap loaded = bitmap;
                if (loaded != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(loaded);
                        }
                    });
                }
            }
        });
    }
}
