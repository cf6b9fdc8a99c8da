/*
 * Gives typed access to the three children of the item_msg_alarm_setting layout, an alarm icon, an
 * alarm label and a check icon, under a RelativeLayout root. Creation goes through bind, called
 * either by the inflate overloads or directly with an inflated tree. bind resolves the children in
 * order and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException with the resource name of the first missing ID.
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

public final class ItemMsgAlarmSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView alarmIcon;

    @NonNull
    public final TextView alarmTv;

    @NonNull
    public final ImageView checkIv;

    /**
     * Private; bind supplies every argument after confirming each one is non-null.
     */
    private ItemMsgAlarmSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView alarmIcon, @NonNull TextView alarmTv, @NonNull ImageView checkIv) {
        this.rootView = rootView;
        this.alarmIcon = alarmIcon;
        this.alarmTv = alarmTv;
        this.checkIv = checkIv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. addView performs any attach and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_msg_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alarm_icon;
            ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
            if (alarmIcon == null) {
                break missingId;
            }

            id = R.id.alarm_tv;
            TextView alarmTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTv == null) {
                break missingId;
            }

            // check_iv is resolved last, so a missing check icon is reported only if the icon and
            // label were both found.
            id = R.id.check_iv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }

            return new ItemMsgAlarmSettingBinding((RelativeLayout) rootView, alarmIcon, alarmTv,
                    checkIv);
        }
        // The resource name is the full package:type/entry form that Resources returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
