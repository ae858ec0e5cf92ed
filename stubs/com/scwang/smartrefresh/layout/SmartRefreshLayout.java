// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): pull down to refresh, pull up at the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || refreshListener == null) return false;
        refreshing = true;
        show(ClassicsHeader.class, null);
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Private here, though the library offers autoLoadMore() publicly.
     */
    private void autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) return;
        loading = true;
        show(ClassicsFooter.class, null);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, false);
    }

    /**
     * Success is ignored here, while the library shows its failure text when it is false.
     */
    public RefreshLayout finishRefresh(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (!refreshing) return;
            refreshing = false;
            this.noMoreData = noMoreData;
            show(ClassicsHeader.class, ClassicsHeader.REFRESH_HEADER_FINISH);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (!loading) return;
            loading = false;
            this.noMoreData = noMoreData;
            show(ClassicsFooter.class, ClassicsFooter.REFRESH_FOOTER_FINISH);
        }, delayed);
        return this;
    }

    /** Shows the header or footer while it works; given the finish text, shows that and hides it a moment later. */
    private void show(Class<? extends View> type, String finishText) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!type.isInstance(child)) continue;
            child.setVisibility(VISIBLE);
            if (finishText != null) {
                ((android.widget.TextView) child).setText(finishText);
                child.postDelayed(() -> child.setVisibility(GONE), 500);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ClassicsHeader) && !(child instanceof ClassicsFooter)) return child;
        }
        return null;
    }

    /**
     * The content is never dragged and no header slides in here. A move of more than an eighth of
     * the layout's height fires the refresh or load at once, and touches are never intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            int slop = getHeight() / 8;
            if (dy > slop && !content.canScrollVertically(-1)) autoRefresh();
            if (dy < -slop && !content.canScrollVertically(1)) autoLoadMore();
        }
        return false;
    }
}
