/*
 * Binds the R.layout.x1 input dialog, a ConstraintLayout with a save button, a ClearEditText from
 * the app's widget package, a close image and a title. bind looks up the four children in order
 * and creates the instance, or raises a NullPointerException naming the first absent id. The
 * inflate overloads create the view tree and pass it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class DialogInputFragmentBinding implements ViewBinding {
    @NonNull
    public final Button btnSave;
    /**
     * The cast in bind requires the view under R.id.J2 to be a ClearEditText; any other type
     * throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ClearEditText edtInput;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private DialogInputFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull ClearEditText clearEditText, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnSave = button;
        this.edtInput = clearEditText;
        this.ivClose = imageView;
        this.tvTitle = textView;
    }

    @NonNull
    public static DialogInputFragmentBinding bind(@NonNull View view) {
        // i follows each lookup so the throw can name the failing id. If the button under R.id.C0
        // is found but R.id.J2 is absent, i is R.id.J2 and the image and title are never searched.
        int i = R.id.C0;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.J2;
            ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(view, i);
            if (clearEditText != null) {
                i = R.id.h5;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.rm;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, so this binding works only on a
                        // view whose root has that type.
                        return new DialogInputFragmentBinding((ConstraintLayout) view, button, clearEditText, imageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogInputFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is inflated without parent layout params and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInputFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but attachToRoot false gives the root its layout params while
        // keeping the returned view the layout's own root, which bind needs. Attaching happens
        // only when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.x1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
