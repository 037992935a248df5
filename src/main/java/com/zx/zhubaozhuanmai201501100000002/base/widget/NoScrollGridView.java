/*
 * Adds nothing to MyGridView: it measures to its full height in the same way and differs only in
 * name.
 */
package com.zx.zhubaozhuanmai201501100000002.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A GridView that is as tall as all its rows, for use inside a scrolling page (as MyGridView is).
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
