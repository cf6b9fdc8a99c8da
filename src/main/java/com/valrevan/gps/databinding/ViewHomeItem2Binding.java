/*
 * Gives typed handles to the views of R.layout.Y7. Both inflate overloads lead to bind, which
 * walks the IDs in a fixed order and keeps the one in progress in the local i. It throws a
 * NullPointerException naming that ID as soon as a lookup returns null. Only when every lookup
 * succeeds is the root cast and the binding built; fields never change afterward.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;

/**
 * Binds nine children of R.layout.Y7 and its ConstraintLayout root, including a MapDelegateView.
 * All fields are final and set once through bind.
 */
public final class ViewHomeItem2Binding implements ViewBinding {
    @NonNull
    public final ImageView ivItem2;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvItem1;
    @NonNull
    public final TextView tvItem2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout viewClick;
    @NonNull
    public final CardView viewItem1;
    @NonNull
    public final ConstraintLayout viewItem2;
    @NonNull
    public final View viewItem2Bottom;
    /**
     * Found under R.id.ct; the cast requires the layout to declare a MapDelegateView or a subclass
     * at that ID.
     */
    @NonNull
    public final MapDelegateView viewMap;

    /**
     * Three TextViews share a type, so tvItem1, tvItem2 and tvTitle are told apart only by
     * position; bind passes the views from R.id.wk, R.id.yk and R.id.Fp in that order. The two
     * ConstraintLayout arguments are also positional: the first becomes the root, the second
     * viewItem2.
     */
    private ViewHomeItem2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull FrameLayout frameLayout, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull MapDelegateView mapDelegateView) {
        this.rootView = constraintLayout;
        this.ivItem2 = imageView;
        this.tvItem1 = textView;
        this.tvItem2 = textView2;
        this.tvTitle = textView3;
        this.viewClick = frameLayout;
        this.viewItem1 = cardView;
        this.viewItem2 = constraintLayout2;
        this.viewItem2Bottom = view;
        this.viewMap = mapDelegateView;
    }

    @NonNull
    public static ViewHomeItem2Binding bind(@NonNull View view) {
        // i tracks the lookup in progress. Example: with R.id.U6 through R.id.Gs found but R.id.Hs
        // absent, i was set to R.id.Hs just before that lookup, and that is the name in the
        // message.
        int i = R.id.U6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.U6);
        if (imageView != null) {
            i = R.id.wk;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.wk);
            if (textView != null) {
                i = R.id.yk;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.yk);
                if (textView2 != null) {
                    i = R.id.Fp;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.Fp);
                    if (textView3 != null) {
                        i = R.id.Qr;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.Qr);
                        if (frameLayout != null) {
                            i = R.id.Fs;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.Fs);
                            if (cardView != null) {
                                i = R.id.Gs;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.Gs);
                                if (constraintLayout != null) {
                                    i = R.id.Hs;
                                    // No cast here: the view behind R.id.Hs can be of any View
                                    // type, and viewItem2Bottom is typed as plain View.
                                    View bottomView = ViewBindings.findChildViewById(view, R.id.Hs);
                                    if (bottomView != null) {
                                        i = R.id.ct;
                                        MapDelegateView mapDelegateView = (MapDelegateView) ViewBindings.findChildViewById(view, R.id.ct);
                                        if (mapDelegateView != null) {
                                            // The view passed in is the root and must be a
                                            // ConstraintLayout. It is a different object from the
                                            // viewItem2 child found under R.id.Gs.
                                            return new ViewHomeItem2Binding((ConstraintLayout) view, imageView, textView, textView2, textView3, frameLayout, cardView, constraintLayout, bottomView, mapDelegateView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All nine null checks drop through to this single throw. A ClassCastException from one of
        // the casts above escapes before reaching it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewHomeItem2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent means the inflated root carries no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeItem2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here even when the caller wants attachment; the parent only
        // supplies layout params, and the next lines do the attaching.
        View inflate = layoutInflater.inflate(R.layout.Y7, viewGroup, false);
        // A true z requires a non-null viewGroup. bind runs after the add, on the same root either
        // way.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
