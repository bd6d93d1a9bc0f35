// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wraps one content view (its XML child, usually a RecyclerView), stacked vertically: the header
 * above it while refreshing, the footer below it while loading more or once there is no more data.
 * A refresh starts with {@link #autoRefresh} or a pull down at the content's top; a load-more starts
 * when a RecyclerView content is scrolled to its end or on a pull up at the content's bottom.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDrag;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this)
                : new ClassicsHeader(context);
        mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this)
                : new ClassicsFooter(context);
        addView(mHeader.getView());
        addView(mFooter.getView());
        updateViews();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here, whereas the real layout's header shows a finished or
        // failed state according to it.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        // The success flag is ignored here too, while the real footer reflects it.
        return finishLoadmore();
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Shows the header at once and calls onRefresh from the main looper after the delay (so a call
     * made in onCreate fires once the looper runs). Does nothing while refreshing or loading more.
     */
    @Override
    public boolean autoRefresh(int delayed) {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        updateViews();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when finishRefresh came first.
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        }, delayed);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    private void startLoadmore() {
        if (!mEnableLoadmore || mLoadmoreFinished || mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        updateViews();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private void updateViews() {
        // The header and footer are only shown or hidden and stacked above and below the content,
        // while the real layout moves them with the content as it is pulled.
        mHeader.getView().setVisibility(mRefreshing ? VISIBLE : GONE);
        mFooter.setLoadmoreFinished(mLoadmoreFinished);
        mFooter.getView().setVisibility(mEnableLoadmore && (mLoading || mLoadmoreFinished) ? VISIBLE : GONE);
    }

    /** The wrapped view: the child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContent();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).removeOnScrollListener(mScrollListener);
            ((RecyclerView) content).addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int used = 0;
        for (View bar : new View[]{mHeader.getView(), mFooter.getView()}) {
            if (bar.getVisibility() != GONE) {
                bar.measure(childWidth, unspecified);
                used += bar.getMeasuredHeight();
            }
        }
        View content = getContent();
        if (content != null) {
            // The content fills what the header and footer leave.
            int rest = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - used);
            content.measure(childWidth, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? unspecified : MeasureSpec.makeMeasureSpec(rest, MeasureSpec.EXACTLY));
            used += content.getMeasuredHeight();
        }
        setMeasuredDimension(width, resolveSize(used, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (View child : new View[]{mHeader.getView(), getContent(), mFooter.getView()}) {
            if (child != null && child.getVisibility() != GONE) {
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return true;
    }

    /**
     * Follows a gesture; returns true once it is a vertical drag past the touch slop that pulls
     * down at the content's top (refresh) or up at its bottom (load-more). The action runs on UP.
     */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContent();
                if (mDrag == 0 && content != null && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !content.canScrollVertically(-1)) {
                        mDrag = 1;
                    } else if (dy < 0 && !content.canScrollVertically(1)) {
                        mDrag = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Any drag past the touch slop triggers the action on release, while the real
                // layout refreshes or loads more only once the header or footer has been pulled
                // past its trigger height.
                if (mDrag == 1) {
                    autoRefresh();
                } else if (mDrag == -1) {
                    startLoadmore();
                }
                mDrag = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                break;
            default:
                break;
        }
        return mDrag != 0;
    }
}
