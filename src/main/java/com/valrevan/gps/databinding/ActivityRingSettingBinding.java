/*
 * Binds the views of a ring setting layout whose root is a ConstraintLayout: one default entry and
 * five numbered entries, each made of a RelativeLayout and an ImageView, plus a NavigationView.
 * Both inflate overloads funnel into bind, which resolves all thirteen children by id in a fixed
 * order and throws if any is absent. A returned instance therefore has every field filled. The
 * numbered views are separate fields rather than an array, so code that treats the five entries
 * alike must address musicIv1 to musicIv5 and musicRv1 to musicRv5 one by one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityRingSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView musicDefaultIv;

    @NonNull
    public final RelativeLayout musicDefaultRv;

    @NonNull
    public final ImageView musicIv1;

    @NonNull
    public final ImageView musicIv2;

    @NonNull
    public final ImageView musicIv3;

    @NonNull
    public final ImageView musicIv4;

    @NonNull
    public final ImageView musicIv5;

    @NonNull
    public final RelativeLayout musicRv1;

    @NonNull
    public final RelativeLayout musicRv2;

    @NonNull
    public final RelativeLayout musicRv3;

    @NonNull
    public final RelativeLayout musicRv4;

    @NonNull
    public final RelativeLayout musicRv5;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Fourteen views arrive here, the root plus thirteen children, in the same order bind resolved
     * them; bind is the only caller.
     */
    private ActivityRingSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView musicDefaultIv, @NonNull RelativeLayout musicDefaultRv,
            @NonNull ImageView musicIv1, @NonNull ImageView musicIv2, @NonNull ImageView musicIv3,
            @NonNull ImageView musicIv4, @NonNull ImageView musicIv5,
            @NonNull RelativeLayout musicRv1, @NonNull RelativeLayout musicRv2,
            @NonNull RelativeLayout musicRv3, @NonNull RelativeLayout musicRv4,
            @NonNull RelativeLayout musicRv5, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.musicDefaultIv = musicDefaultIv;
        this.musicDefaultRv = musicDefaultRv;
        this.musicIv1 = musicIv1;
        this.musicIv2 = musicIv2;
        this.musicIv3 = musicIv3;
        this.musicIv4 = musicIv4;
        this.musicIv5 = musicIv5;
        this.musicRv1 = musicRv1;
        this.musicRv2 = musicRv2;
        this.musicRv3 = musicRv3;
        this.musicRv4 = musicRv4;
        this.musicRv5 = musicRv5;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the root gets no container
        // layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root, which bind
        // needs, even when a parent is given; the parent then only supplies layout params.
        View root = inflater.inflate(R.layout.activity_ring_setting, parent, false);
        // The manual addView happens before bind runs, so if a child is missing, bind throws after
        // the root has already joined the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingSettingBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id first and then looks up the view, breaking out of this block on the
        // first null. The block's last statement returns, so control only reaches the throw below
        // after a miss.
        missingId: {
            // Lookups run in field order, default entry first. If musicIv1 through musicIv3
            // resolve but musicIv4 does not, id is left at R.id.Ab and the message names that
            // view.
            id = R.id.Hb;
            ImageView musicDefaultIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicDefaultIv == null) {
                break missingId;
            }

            id = R.id.Ib;
            RelativeLayout musicDefaultRv = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicDefaultRv == null) {
                break missingId;
            }

            id = R.id.xb;
            ImageView musicIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIv1 == null) {
                break missingId;
            }

            id = R.id.yb;
            ImageView musicIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIv2 == null) {
                break missingId;
            }

            id = R.id.zb;
            ImageView musicIv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIv3 == null) {
                break missingId;
            }

            id = R.id.Ab;
            ImageView musicIv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIv4 == null) {
                break missingId;
            }

            id = R.id.Bb;
            ImageView musicIv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicIv5 == null) {
                break missingId;
            }

            id = R.id.Cb;
            RelativeLayout musicRv1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicRv1 == null) {
                break missingId;
            }

            id = R.id.Db;
            RelativeLayout musicRv2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicRv2 == null) {
                break missingId;
            }

            id = R.id.Eb;
            RelativeLayout musicRv3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicRv3 == null) {
                break missingId;
            }

            id = R.id.Fb;
            RelativeLayout musicRv4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicRv4 == null) {
                break missingId;
            }

            id = R.id.Gb;
            RelativeLayout musicRv5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (musicRv5 == null) {
                break missingId;
            }

            // The statistic bindings also look up R.id.ht for their viewNavigation field.
            id = R.id.ht;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all thirteen lookups, so a
            // wrong root type surfaces as ClassCastException rather than as the missing-view
            // message.
            return new ActivityRingSettingBinding((ConstraintLayout) rootView, musicDefaultIv,
                    musicDefaultRv, musicIv1, musicIv2, musicIv3, musicIv4, musicIv5, musicRv1,
                    musicRv2, musicRv3, musicRv4, musicRv5, viewNavigation);
        }
        // getResourceName turns the int id left by the last attempted lookup into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
