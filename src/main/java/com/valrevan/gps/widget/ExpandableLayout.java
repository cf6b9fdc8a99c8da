/*
 * Animates this container's own width between a minimum and a maximum pixel width and lays out its
 * first child inside that width. expand, collapse and toggle check the four-value state and call
 * startAnimation, which moves mCurrentWidth with a ValueAnimator. Each frame calls requestLayout,
 * so onMeasure reports the new width and onLayout places the child again. The listener gets
 * progress on every frame and an expanded or collapsed callback when the animation ends.
 */
package com.valrevan.gps.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.valrevan.gps.R;

/**
 * 可展开布局
 * 仅支持单个子控件，在左侧或右侧展开
 */
public class ExpandableLayout extends ViewGroup {
    // 动画时长(ms)
    private static final int DEFAULT_DURATION = 300;
    // 默认最小宽度(dp)
    private static final int MIN_WIDTH_DP = 80;
    // 默认最大宽度(dp)
    private static final int MAX_WIDTH_DP = 200;

    // 属性
    private int mDuration = DEFAULT_DURATION;
    /**
     * Pixel values, from XML attributes or from the dp defaults converted at construction.
     */
    private float mMinWidth; // 最小宽度
    private float mMaxWidth; // 最大宽度
    private int mGravity = Gravity.RIGHT;

    // 状态
    private State mState = State.COLLAPSED;
    /**
     * Width in pixels; it is both this view's measured width and the child's right edge.
     */
    private float mCurrentWidth;
    private ValueAnimator mAnimator;
    /**
     * Only the first measure pass sets mCurrentWidth from the state, so later passes keep the
     * animated value.
     */
    private boolean isMeasured = false;
    private OnStateChangeListener mListener;

    /**
     * 状态枚举
     */
    public enum State {
        EXPANDED,   // 完全展开
        COLLAPSED,  // 完全收起
        EXPANDING,  // 正在展开
        COLLAPSING  // 正在收起
    }

    /**
     * 状态监听器
     */
    public interface OnStateChangeListener {
        void onExpanded();

        void onCollapsed();

        void onProgress(float progress);
    }

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * For example, 80 dp at a density of 2.0 gives 160 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int getMaxChildHeight() {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
        }
        return maxHeight;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        mDuration = a.getInt(R.styleable.ExpandableLayout_duration, DEFAULT_DURATION);
        mMinWidth = a.getDimension(R.styleable.ExpandableLayout_minWidth, dpToPx(MIN_WIDTH_DP));
        mMaxWidth = a.getDimension(R.styleable.ExpandableLayout_maxWidth, dpToPx(MAX_WIDTH_DP));
        mGravity = a.getInt(R.styleable.ExpandableLayout_gravity, Gravity.RIGHT);
        a.recycle();
        // Starts at the minimum to match the initial COLLAPSED state.
        mCurrentWidth = mMinWidth;
    }

    /**
     * Starts from mCurrentWidth, so reversing halfway continues from the present width with no
     * jump.
     */
    private void startAnimation(float from, float to, final boolean isExpanding) {
        // 取消正在进行的动画
        if (mAnimator != null && mAnimator.isRunning()) {
            // Cancelling runs the old animator's end listener, which writes a final state, so the
            // new transitional state must be assigned after this.
            mAnimator.cancel();
        }

        // 设置正在展开/收起状态
        mState = isExpanding ? State.EXPANDING : State.COLLAPSING;

        // 创建动画
        mAnimator = ValueAnimator.ofFloat(from, to);
        // The duration is read here, so setDuration only affects later animations.
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new FastOutSlowInInterpolator());

        // 更新监听器
        mAnimator.addUpdateListener(animation -> {
            mCurrentWidth = (Float) animation.getAnimatedValue();
            requestLayout(); // 请求重新布局和测量

            if (mListener != null) {
                // With min 160 and max 400, a width of 280 gives (280 - 160) / 240 = 0.5.
                float progress = (mCurrentWidth - mMinWidth) / (mMaxWidth - mMinWidth);
                mListener.onProgress(progress);
            }
        });

        // 动画结束监听
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isExpanding is captured per animation, so each animator reports its own
                // direction.
                mState = isExpanding ? State.EXPANDED : State.COLLAPSED;

                if (mListener != null) {
                    if (isExpanding) {
                        mListener.onExpanded();
                    } else {
                        mListener.onCollapsed();
                    }
                }
            }
        });

        // 启动动画
        mAnimator.start();
    }

    /**
     * 收起布局
     */
    public void collapse() {
        // From EXPANDING this reverses from the current width; from COLLAPSED or COLLAPSING it
        // does nothing.
        if (mState == State.COLLAPSED || mState == State.COLLAPSING) {
            return;
        }

        startAnimation(mCurrentWidth, mMinWidth, false);
    }

    /**
     * 设置动画时长
     *
     * @param duration 时长(ms)
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    /**
     * 设置展开方向
     *
     * @param gravity Gravity.LEFT 或 Gravity.RIGHT
     */
    public void setGravity(int gravity) {
        // Any value other than Gravity.RIGHT takes the left-anchored branch in onLayout.
        this.mGravity = gravity;
        requestLayout();
    }

    /**
     * 设置状态监听器
     *
     * @param listener 状态监听器
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 切换展开/收起状态
     */
    public void toggle() {
        // A view that is still expanding counts as open, so it collapses.
        if (mState == State.EXPANDED || mState == State.EXPANDING) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 展开布局
     */
    public void expand() {
        if (mState == State.EXPANDED || mState == State.EXPANDING) {
            return;
        }

        startAnimation(mCurrentWidth, mMaxWidth, true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        // Any other children are measured but never laid out.
        View child = getChildAt(0);
        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();

        int childLeft;
        int childRight;

        if (mGravity == Gravity.RIGHT) {
            // The right edge follows the width, so the child slides in. With width 160 and child
            // 400, left is -240, and the child's left part lies outside this view's bounds.
            childLeft = (int) mCurrentWidth - width;
            childRight = (int) mCurrentWidth;
        } else {
            // The left edge is fixed, so the child is stretched or squeezed to the current width
            // rather than its measured width.
            childLeft = 0;
            childRight = (int) mCurrentWidth;
        }

        // This centres the child vertically: a height of 100 with a child of 60 gives a top of 20.
        int childTop = (getHeight() - height) / 2;
        int childBottom = childTop + height;

        child.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量子视图
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 计算自身宽高
        int maxChildHeight = getMaxChildHeight();
        int height = resolveSize(maxChildHeight, heightMeasureSpec);
        if (!isMeasured) {
            mCurrentWidth = (mState == State.EXPANDED) ? mMaxWidth : mMinWidth;
            isMeasured = true;
        }
        // widthMeasureSpec is ignored. The cast truncates, so 160.7 gives 160.
        setMeasuredDimension((int) mCurrentWidth, height);
    }
}
