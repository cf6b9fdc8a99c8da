/*
 * Binds a ConstraintLayout item to a delete ImageView, a RoundedImageView from the makeramen
 * library, and a TextView. inflate loads layout T3 and passes the result to bind. bind finds
 * children t5, W5 and Yd in that order and wraps them with the root. When a child is missing, bind
 * throws an exception naming that ID instead of returning an incomplete binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemSelectedImageBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RoundedImageView ivImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAddImage;

    /**
     * Private constructor, reached only from bind, and only after all three children are found.
     */
    private ItemSelectedImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RoundedImageView roundedImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivDelete = imageView;
        this.ivImage = roundedImageView;
        this.tvAddImage = textView;
    }

    @NonNull
    public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes the root's layout params here; attaching is done manually and
        // only when z is true.
        View inflate = layoutInflater.inflate(R.layout.T3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSelectedImageBinding bind(@NonNull View view) {
        // i follows the current lookup. For example, if t5 and W5 are found but Yd is missing, the
        // exception names Yd.
        int i = R.id.t5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.W5;
            // The cast requires the view under W5 to be a RoundedImageView; a plain ImageView
            // there would throw ClassCastException.
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            if (roundedImageView != null) {
                i = R.id.Yd;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // that type.
                    return new ItemSelectedImageBinding((ConstraintLayout) view, imageView, roundedImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
