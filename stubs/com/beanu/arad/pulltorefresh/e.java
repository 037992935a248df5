package com.beanu.arad.pulltorefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh wrapper of the outside com.beanu.arad library, kept under the
 * names the app calls. It holds one view; pulling down at the top of a list, or k(), starts a
 * refresh and calls the refresh listener, j() ends it, and reaching the last row of a list calls
 * the last-item listener.
 */
public class e<T extends View> extends FrameLayout {
    /** Last item visible. */
    public interface c {
        void a_();
    }

    /** Refresh. */
    public interface e_2<V extends View> {
        void a(e<V> refreshView);
    }

    private static final int PULL_DISTANCE = 120;

    private final T refreshableView;
    private e_2<T> refreshListener;
    private c lastItemListener;
    private boolean refreshing;
    private boolean lastItemVisible;
    private float downY;
    private boolean pullFromTop;

    public e(Context context, T refreshableView) {
        super(context);
        this.refreshableView = refreshableView;
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (refreshableView instanceof AbsListView) {
            ((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                    int headers = 0;
                    int rows = totalCount;
                    if (view instanceof ListView) {
                        headers = ((ListView) view).getHeaderViewsCount();
                        rows -= headers + ((ListView) view).getFooterViewsCount();
                    }
                    boolean visible = rows > 0 && first + visibleCount >= headers + rows;
                    if (visible && !lastItemVisible && lastItemListener != null) {
                        lastItemListener.a_();
                    }
                    lastItemVisible = visible;
                }
            });
        }
    }

    public void setOnRefreshListener(e_2<T> listener) {
        refreshListener = listener;
    }

    public void setOnLastItemVisibleListener(c listener) {
        lastItemListener = listener;
    }

    /** Starts a refresh. */
    public void k() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.a(this);
        }
    }

    /** Ends the refresh. */
    public void j() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Watches every touch, as the list claims the gesture from onInterceptTouchEvent once it scrolls. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pullFromTop = !refreshableView.canScrollVertically(-1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pullFromTop
                && event.getY() - downY > PULL_DISTANCE) {
            pullFromTop = false;
            k();
        }
        return super.dispatchTouchEvent(event);
    }
}
