/*
 * Binds a RelativeLayout-rooted layout containing ImageView checkIv and two TextViews, tvDetail
 * and tvTitle. Both inflate overloads build the tree and call bind. bind resolves the children in
 * that order and returns a binding only when all three are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LocationItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    private LocationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
                                @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the returned root is the layout's own view. Attaching
        // happens only through the addView call, when requested.
        View root = inflater.inflate(R.layout.W4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // id holds the ID being searched so the exception can identify it. For example, if checkIv
        // and tvDetail are found but tvTitle is not, the message names the third ID.
        int id;
        missingId:
        {
            id = R.id.E1;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.xd;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.yd;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every child reference passed here has been null-checked, which keeps the NonNull
            // annotations on the public fields accurate.
            return new LocationItemBinding((RelativeLayout) rootView, checkIv, tvDetail, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
