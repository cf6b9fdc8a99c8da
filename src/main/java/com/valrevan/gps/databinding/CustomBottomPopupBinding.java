/*
 * Wraps the custom bottom popup layout and exposes four children plus the root as typed fields.
 * The inflate overloads load the layout and pass its root to bind. bind looks up the four children
 * in a fixed order and fails fast with the resource name of the first one absent. popupRootView
 * and the private rootView are the same LinearLayout, so getRoot and popupRootView return one
 * object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class CustomBottomPopupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnBindBluetoothPopUp;

    @NonNull
    public final TextView btnBluetoothBind;

    @NonNull
    public final ImageView ivClose;

    /**
     * Same instance as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    @NonNull
    public final LinearLayout popupRootView;

    @NonNull
    public final TextView tvInfo;

    private CustomBottomPopupBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout btnBindBluetoothPopUp, @NonNull TextView btnBluetoothBind,
                                     @NonNull ImageView ivClose, @NonNull LinearLayout popupRootView,
                                     @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnBindBluetoothPopUp = btnBindBluetoothPopUp;
        this.btnBluetoothBind = btnBluetoothBind;
        this.ivClose = ivClose;
        this.popupRootView = popupRootView;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null,
        // because addView is called on it below.
        View root = inflater.inflate(R.layout.custom_bottom_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CustomBottomPopupBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Lookups run in field order, so if both iv_close and tv_info are absent the exception
        // names iv_close. Each found view must also match its declared type, or the generic
        // assignment throws a ClassCastException.
        missingId: {
            LinearLayout btnBindBluetoothPopUp = ViewBindings.findChildViewById(rootView, R.id.btn_bind_bluetooth_pop_up);
            if (btnBindBluetoothPopUp == null) {
                id = R.id.btn_bind_bluetooth_pop_up;
                break missingId;
            }
            TextView btnBluetoothBind = ViewBindings.findChildViewById(rootView, R.id.btn_bluetooth_bind);
            if (btnBluetoothBind == null) {
                id = R.id.btn_bluetooth_bind;
                break missingId;
            }
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                id = R.id.iv_close;
                break missingId;
            }
            // No lookup is needed for the root, so this line cannot break out of the block. A root
            // that is not a LinearLayout fails here with a ClassCastException instead.
            LinearLayout popupRootView = (LinearLayout) rootView;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
            if (tvInfo == null) {
                id = R.id.tv_info;
                break missingId;
            }

            return new CustomBottomPopupBinding((LinearLayout) rootView, btnBindBluetoothPopUp,
                    btnBluetoothBind, ivClose, popupRootView, tvInfo);
        }
        // getResourceName turns the numeric ID into a package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
