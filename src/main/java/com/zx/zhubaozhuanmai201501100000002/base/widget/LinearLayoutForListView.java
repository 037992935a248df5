/*
 * Lays out an adapter's views as plain children with no recycling: setAdapter discards every child
 * and asks the adapter for all items at once, passing no view to reuse.
 */
package com.zx.zhubaozhuanmai201501100000002.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows an adapter's items as its children, for lists inside a page that
 * scrolls. Each child's id is its position; a tap on a child goes to the listener given to
 * setOnclickLinstener.
 */
public class LinearLayoutForListView extends LinearLayout {
    private OnClickListener onClickListener;

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnclickLinstener(OnClickListener listener) {
        onClickListener = listener;
    }

    /** Builds the children anew from the adapter's items. */
    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Ids equal positions, so the shared listener tells rows apart by view.getId(), with 0
            // for the first row. The listener is read at this moment, so it must be set before
            // setAdapter; setting it later does not reach children that already exist.
            child.setId(i);
            child.setOnClickListener(onClickListener);
            addView(child);
        }
    }
}
