/*
 * Draws a filled rounded rectangle whose width animates between a minimum and a maximum. The width
 * lives in mCurrentWidth, which onMeasure reports as the measured width and onDraw uses as the
 * rectangle's right edge, so every animation frame requests a new layout as well as a redraw.
 * expand, collapse and toggle call startAnimation, which runs a ValueAnimator from the current
 * width to the target. It moves mCurrentState through EXPANDING or COLLAPSING into EXPANDED or
 * COLLAPSED, and reports progress and completion to an optional listener.
 */
package com.valrevan.gps.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.valrevan.gps.R;

public class AutoStretchView extends View {

    public interface OnStateChangeListener {
        void onExpanded();

        void onCollapsed();

        void onProgress(float progress);
    }

    private Paint mPaint;
    private float mMinWidth; // 最小宽度
    private float mMaxWidth; // 最大宽度
    private float mCurrentWidth; // 当前宽度

    public enum State {
        EXPANDED,   // 已展开
        COLLAPSED,  // 已折叠
        EXPANDING,  // 展开中
        COLLAPSING  // 折叠中
    }

    /**
     * Starts as COLLAPSED to match the starting width of mMinWidth set in init.
     */
    private State mCurrentState = State.COLLAPSED;

    private ValueAnimator mAnimator;
    /**
     * An overshoot interpolator passes its end value before settling, so during expansion the
     * width can briefly exceed mMaxWidth and progress can exceed 1. The anticipate interpolator
     * first moves backwards, which briefly takes the width below mMinWidth.
     */
    private Interpolator mExpandInterpolator = new OvershootInterpolator(0.6f); // Q弹动画
    private Interpolator mCollapseInterpolator = new AnticipateInterpolator(1.0f); // 弹性回缩动画
    private int mAnimationDuration = DEFAULT_ANIM_DURATION;

    // 初始化默认值
    private static final int DEFAULT_MIN_WIDTH = 80;
    /**
     * These defaults are in dp and converted to pixels in init; the duration is in milliseconds.
     */
    private static final int DEFAULT_MAX_WIDTH = 200;
    private static final int DEFAULT_ANIM_DURATION = 400;

    private OnStateChangeListener mListener;

    //最大扩展宽度
    public void setMaxWidth(float maxWidth) {
        // Takes dp and stores pixels. The current width is not changed here, so the new bound only
        // shapes the next animation.
        mMaxWidth = dp(maxWidth);
        invalidate();
    }

    // 最小收缩宽度
    public void setMinWidth(float minWidth) {
        mMinWidth = dp(minWidth);
        invalidate();
    }

    // 设置收缩动画插值器
    public void setCollapseInterpolator(Interpolator collapseInterpolator) {
        mCollapseInterpolator = collapseInterpolator;
    }

    // 设置展开动画插值器
    public void setExpandInterpolator(Interpolator expandInterpolator) {
        mExpandInterpolator = expandInterpolator;
    }

    // 设置动画时长
    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    // 设置View状态变化监听器
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.mListener = onStateChangeListener;
    }

    public AutoStretchView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoStretchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Converts dp to pixels using the display density; for example, 80 dp becomes 160 px at
     * density 2.
     */
    private float dp(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    // 初始化视图
    private void init(Context context, AttributeSet attrs) {
        mMinWidth = dp(DEFAULT_MIN_WIDTH);
        mMaxWidth = dp(DEFAULT_MAX_WIDTH);
        // Styled attributes, when present, replace the dp defaults. getDimension already returns
        // pixels, so no further conversion is applied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.a);
        mMinWidth = typedArray.getDimension(R.styleable.a_d, mMinWidth);
        mMaxWidth = typedArray.getDimension(R.styleable.a_c, mMaxWidth);
        mAnimationDuration = typedArray.getInteger(R.styleable.a_b, DEFAULT_ANIM_DURATION);
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#2196F3"));
        mPaint.setStyle(Paint.Style.FILL);

        // Widths must satisfy min < max, otherwise init stops here before the starting width is
        // set.
        if (mMinWidth >= mMaxWidth) {
            Log.e("AutoStretchView", "maxWidth must be greater than minWidth");
            return;
        }

        mCurrentWidth = mMinWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored. The width always comes from mCurrentWidth, truncated to whole
        // pixels, while the height is the size in the height spec.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) mCurrentWidth, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radii of 16 are in pixels, not dp.
        canvas.drawRoundRect(
                0, 0,
                mCurrentWidth, getHeight(),
                16,
                16,
                mPaint
        );
    }

    /**
     * 展开视图
     */
    public void expand() {
        // Repeated calls during an expansion are ignored. A call made while collapsing restarts
        // from the current width, so the motion reverses without a jump.
        if (mCurrentState == State.EXPANDED ||
                mCurrentState == State.EXPANDING) {
            return;
        }
        startAnimation(mCurrentWidth, mMaxWidth, true);
    }

    /**
     * 收缩视图
     */
    public void collapse() {
        if (mCurrentState == State.COLLAPSED ||
                mCurrentState == State.COLLAPSING) {
            return;
        }
        startAnimation(mCurrentWidth, mMinWidth, false);
    }


    /**
     * 切换视图状态
     */
    public void toggle() {
        // EXPANDING counts as expanded, so toggling mid-expansion reverses it into a collapse.
        if (mCurrentState == State.EXPANDED ||
                mCurrentState == State.EXPANDING) {
            collapse();
        } else {
            expand();
        }
    }

    // 启动动画
    private void startAnimation(float start, float end, final boolean isExpanding) {
        // Cancelling the old animator makes Android run its cancel and end callbacks, which write
        // a final state. Setting mCurrentState after the cancel keeps the new direction.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        mCurrentState = isExpanding ? State.EXPANDING : State.COLLAPSING;

        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.setInterpolator(isExpanding ? mExpandInterpolator : mCollapseInterpolator);

        mAnimator.addUpdateListener(animation -> {
            mCurrentWidth = (Float) animation.getAnimatedValue();
            // requestLayout is needed because the drawn width is the measured width from
            // onMeasure; invalidate alone would redraw at the old size.
            requestLayout();
            invalidate();
            if (mListener != null) {
                // Progress is the width's fraction of the range; for example, min 160, max 400 and
                // width 280 give 0.5.
                mListener.onProgress((mCurrentWidth - mMinWidth) / (mMaxWidth - mMinWidth));
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentState = isExpanding ? State.EXPANDED : State.COLLAPSED;
                if (mListener != null) {
                    if (isExpanding) {
                        mListener.onExpanded();
                    } else {
                        mListener.onCollapsed();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Picks the state from the nearer bound. With min 160 and max 400 the midpoint is
                // 280, so a width of 300 counts as EXPANDED.
                mCurrentState = mCurrentWidth > (mMinWidth + mMaxWidth) / 2 ?
                        State.EXPANDED : State.COLLAPSED;
            }
        });

        mAnimator.start();
    }
}
