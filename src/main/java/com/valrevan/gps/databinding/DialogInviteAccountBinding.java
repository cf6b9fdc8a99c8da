/*
 * Binds the R.layout.y1 invite dialog, a ConstraintLayout holding an invite button, a phone
 * EditText inside a FrameLayout, cancel and clear images, three labels and a RecyclerView. bind
 * looks up all nine children in a fixed order through nested null checks and builds the instance
 * only when every one exists. Otherwise it throws a NullPointerException whose message is the
 * resource name of the first id not found. The inflate overloads only create the view tree and
 * forward it to bind, so every binding of this dialog goes through the same checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogInviteAccountBinding implements ViewBinding {
    @NonNull
    public final Button btnInvite;
    /**
     * Declared as EditText, so any view under R.id.a3 that is an EditText subclass passes the cast
     * in bind.
     */
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivClear;
    /**
     * Exposed as a field of its own, separate from etPhone and ivClear; whether those two sit
     * inside it is set by the layout, not by this class.
     */
    @NonNull
    public final FrameLayout layoutPhoneInput;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDeviceLabel;
    @NonNull
    public final TextView tvPhoneLabel;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only the RecyclerView is exposed here; its adapter and layout manager are not set by this
     * binding and must be attached by the caller.
     */
    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * The constructor only stores references. It trusts bind to pass non-null views in lookup
     * order, with the root first.
     */
    private DialogInviteAccountBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.btnInvite = button;
        this.etPhone = editText;
        this.ivCancel = imageView;
        this.ivClear = imageView2;
        this.layoutPhoneInput = frameLayout;
        this.tvDeviceLabel = textView;
        this.tvPhoneLabel = textView2;
        this.tvTitle = textView3;
        this.viewRecycler = recyclerView;
    }

    @NonNull
    public static DialogInviteAccountBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so after a failure it names the missing child. If
        // R.id.Qf is absent, for example, i is R.id.Qf at the throw, and R.id.xj, R.id.rm and
        // R.id.Pp are never searched.
        int i = R.id.d0;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.a3;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.U4;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.g5;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.G7;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = R.id.Qf;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.xj;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.rm;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.Pp;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null. The root is then cast to ConstraintLayout,
                                            // which throws ClassCastException for a root of any
                                            // other type.
                                            return new DialogInviteAccountBinding((ConstraintLayout) view, button, editText, imageView, imageView2, frameLayout, textView, textView2, textView3, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves every failed lookup, because i holds the id of the check that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogInviteAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInviteAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the inflated root rather than viewGroup,
        // while still using viewGroup for layout params. A true z with a null viewGroup throws at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.y1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
