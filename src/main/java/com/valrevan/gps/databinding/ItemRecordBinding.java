/*
 * Binds a ConstraintLayout row to fifteen typed child views: a check box, a seek bar, image
 * buttons, text fields and frame or linear containers. inflate loads layout S3, then hands the
 * view to bind, which looks up every child by ID in a fixed order. The first missing child stops
 * the chain and raises an exception naming that ID. When every lookup succeeds, the private
 * constructor stores each view in a public final field. Callers then use those fields and getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemRecordBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * Filled from the child with ID j3.
     */
    @NonNull
    public final FrameLayout flLeft;
    /**
     * Filled from the child with ID iv_delete.
     */
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivShare;
    /**
     * Filled from the child with ID u7; ivVocals comes from x7.
     */
    @NonNull
    public final ImageView ivUnread;
    @NonNull
    public final ImageView ivVocals;
    /**
     * Private, and exposed only through getRoot, which declares ConstraintLayout as its return
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotal;
    /**
     * Although it is named as a line, this field holds the ImageView that bind finds under
     * R.id.iv_play.
     */
    @NonNull
    public final ImageView viewLine;
    /**
     * Filled from zp; viewRight comes from Tp.
     */
    @NonNull
    public final LinearLayout viewOperate;
    @NonNull
    public final FrameLayout viewRight;

    /**
     * Arguments follow bind's lookup order, not the order the fields are declared in. The six
     * ImageViews and the two FrameLayouts are told apart only by position, so reordering arguments
     * on either side swaps views of the same type with no compile error.
     */
    private ItemRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
        this.flLeft = frameLayout;
        this.ivDel = imageView;
        this.ivMore = imageView2;
        this.ivShare = imageView3;
        this.ivUnread = imageView4;
        this.ivVocals = imageView5;
        this.seekBar = seekBar;
        this.tvDate = textView;
        this.tvDuration = textView2;
        this.tvTime = textView3;
        this.tvTotal = textView4;
        this.viewLine = imageView6;
        this.viewOperate = linearLayout;
        this.viewRight = frameLayout2;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only to build layout params for the root, with attachToRoot false.
        // Attaching happens below, and only when z is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.S3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when the chain breaks it holds the missing ID. For
        // example, if everything up to Gc exists but Df is absent, the exception names Df and no
        // later IDs are checked.
        int i = R.id.D1;
        // findChildViewById searches below the given view, not the view itself, so none of these
        // IDs may belong to the root.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.j3;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.iv_delete;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.iv_more;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.iv_share;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.u7;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.x7;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView5 != null) {
                                    i = R.id.Gc;
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
                                    if (seekBar != null) {
                                        i = R.id.Df;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.eg;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = R.id.hm;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.ym;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = R.id.iv_play;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView6 != null) {
                                                            i = R.id.zp;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout != null) {
                                                                i = R.id.Tp;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                if (frameLayout2 != null) {
                                                                    // Only reached when all fifteen lookups succeed. The
                                                                    // cast requires the layout's root to be a
                                                                    // ConstraintLayout.
                                                                    return new ItemRecordBinding((ConstraintLayout) view, checkBox, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, seekBar, textView, textView2, textView3, textView4, imageView6, linearLayout, frameLayout2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup; getResourceName turns the numeric ID in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
