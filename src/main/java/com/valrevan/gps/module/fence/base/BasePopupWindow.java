package com.valrevan.gps.module.fence.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.valrevan.gps.R;

/**
 * Simple popup window helper that inflates a layout, wires animations and manages show/hide state.
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /** Host activity that triggers the popup. */
    public Activity activity;
    /** Inflated root view shown in the popup window. */
    public View contentView;
    /** Whether animations should be applied when showing/hiding. */
    public boolean animated = true;

    /**
     * Creates a popup window bound to the provided {@link Activity}.
     *
     * @param ac activity providing resources and the decor view used for popup positioning
     */
    public BasePopupWindow(Activity ac) {
        // Adjust-resize lets the window shrink when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity = ac;
    }

    /** 子类重写 */
    public void applyPopupConfig() {
        // Called from inflateLayout right after inflation, so settings applied after inflateLayout
        // override these.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB 0xb0000000 is black at alpha 176/255, about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void inflateLayout(int layoutId) {
        // With a layout id of 0 or no activity, nothing is inflated and contentView stays null.
        if (layoutId != 0
                && activity != null) {
            try {
                LayoutInflater li = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (li != null) {
                    contentView = li.inflate(
                            activity.getResources().getLayout(layoutId), null);
                    if (animated) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.a);
                        // The enter animation runs 250 ms, matching the exit animation in dismiss.
                        anim.setDuration(250);
                        contentView.startAnimation(anim);
                    }
                    contentView.setVisibility(View.VISIBLE);

                    applyPopupConfig();
                }
            } catch (Exception e) {
                // Inflation failures are ignored and leave the popup without content.
            }
        }
    }

    @Override
    public void dismiss() {
        if (!animated) {
            super.dismiss();
        } else {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.b);
            anim.setDuration(250);
            contentView.startAnimation(anim);
            // Cleared before the animation ends, so a second dismiss call closes at once and later
            // dismissals skip the exit animation.
            animated = false;

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posted so the real dismiss runs after the animation callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            BasePopupWindow.super.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        // Restores the host window to fully opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

}
