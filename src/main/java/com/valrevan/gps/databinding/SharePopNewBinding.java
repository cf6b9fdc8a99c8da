/*
 * Binds a LinearLayout root holding nine child views: four LinearLayout containers, an
 * ImageButton, a Spinner and three TextViews. bind looks them up one at a time in a fixed order,
 * with each lookup nested inside the previous null check. It constructs the binding only when all
 * nine are found; otherwise it throws, naming the first absent view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class SharePopNewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout copyLy2;

    @NonNull
    public final ImageButton disTv;

    @NonNull
    public final LinearLayout lineLy;

    @NonNull
    public final LinearLayout llShareTime;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner spinnerTime;

    @NonNull
    public final TextView time12Tv;

    @NonNull
    public final TextView time3Tv;

    @NonNull
    public final TextView time6Tv;

    @NonNull
    public final LinearLayout whatsappLy;

    private SharePopNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copyLy2, @NonNull ImageButton disTv, @NonNull LinearLayout lineLy, @NonNull LinearLayout llShareTime, @NonNull Spinner spinnerTime, @NonNull TextView time12Tv, @NonNull TextView time3Tv, @NonNull TextView time6Tv, @NonNull LinearLayout whatsappLy) {
        this.rootView = rootView;
        this.copyLy2 = copyLy2;
        this.disTv = disTv;
        this.lineLy = lineLy;
        this.llShareTime = llShareTime;
        this.spinnerTime = spinnerTime;
        this.time12Tv = time12Tv;
        this.time3Tv = time3Tv;
        this.time6Tv = time6Tv;
        this.whatsappLy = whatsappLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SharePopNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the result is unattached and its root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always told not to attach, so the returned view is this layout's root; if
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.a5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopNewBinding bind(@NonNull View rootView) {
        // With nine nested checks, the order matters only for the error: if copyLy2 and disTv are
        // found but lineLy is not, id is R.id.Q7 at the throw, and the message carries its
        // resource name.
        int id = R.id.z2;
        LinearLayout copyLy2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (copyLy2 != null) {
            id = R.id.B2;
            ImageButton disTv = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (disTv != null) {
                id = R.id.Q7;
                LinearLayout lineLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lineLy != null) {
                    id = R.id.n9;
                    LinearLayout llShareTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llShareTime != null) {
                        id = R.id.Mc;
                        Spinner spinnerTime = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (spinnerTime != null) {
                            id = R.id.kd;
                            TextView time12Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (time12Tv != null) {
                                id = R.id.ld;
                                TextView time3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (time3Tv != null) {
                                    id = R.id.md;
                                    TextView time6Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (time6Tv != null) {
                                        id = R.id.Pq;
                                        LinearLayout whatsappLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (whatsappLy != null) {
                                            // The root is cast only here, after all lookups
                                            // succeed, so a wrong root type shows up as
                                            // ClassCastException.
                                            return new SharePopNewBinding((LinearLayout) rootView, copyLy2, disTv, lineLy, llShareTime, spinnerTime, time12Tv, time3Tv, time6Tv, whatsappLy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; the id variable, not a separate flag, records which view
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
