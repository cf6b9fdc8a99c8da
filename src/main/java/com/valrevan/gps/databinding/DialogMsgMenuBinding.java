/*
 * Binds a layout under a LinearLayout root that holds two Buttons, two LabelsView groups, four
 * TextViews, two LinearLayouts, a ScrollView, a RelativeLayout, a plain View and an included
 * layout. bind resolves fourteen child views in declaration order and throws at the first missing
 * one. The included layout is wrapped in its own LineBinding. The constructor stores every result
 * in a public final field, while the root stays private and is reached through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

/**
 * 消息菜单对话框 ViewBinding
 * 布局文件：dialog_msg_menu.xml
 */
public final class DialogMsgMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    /**
     * Holds a nested binding rather than a view; the included layout's views are reached through
     * it.
     */
    @NonNull
    public final LineBinding includeLine;

    @NonNull
    public final LabelsView lbAlarmTime;

    @NonNull
    public final LabelsView lbAlarmType;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTimeChoose;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    @NonNull
    public final ScrollView viewAlarm;

    @NonNull
    public final RelativeLayout viewAlarmType;

    /**
     * Typed only as View, so bind makes no cast, and any view class carrying this ID is accepted.
     */
    @NonNull
    public final View viewShadow;

    private DialogMsgMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnReset,
            @NonNull Button btnSure,
            @NonNull LineBinding includeLine,
            @NonNull LabelsView lbAlarmTime,
            @NonNull LabelsView lbAlarmType,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llTimeChoose,
            @NonNull TextView tvAlarmType,
            @NonNull TextView tvTime,
            @NonNull TextView tvTimeChoseEnd,
            @NonNull TextView tvTimeChoseStart,
            @NonNull ScrollView viewAlarm,
            @NonNull RelativeLayout viewAlarmType,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.includeLine = includeLine;
        this.lbAlarmTime = lbAlarmTime;
        this.lbAlarmType = lbAlarmType;
        this.llBottom = llBottom;
        this.llTimeChoose = llTimeChoose;
        this.tvAlarmType = tvAlarmType;
        this.tvTime = tvTime;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
        this.viewAlarm = viewAlarm;
        this.viewAlarmType = viewAlarmType;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated with no parent, so nothing is attached, and the root's layout attributes are not
     * turned into parameters for any container.
     */
    @NonNull
    public static DialogMsgMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is handed to the inflater only to create layout parameters. Attachment happens
        // through addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_msg_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgMenuBinding bind(@NonNull View rootView) {
        // Each lookup reuses id, so when a check fails the exception names the ID that was just
        // tried. Lookups run top to bottom, so if both buttons are absent only the first button's
        // ID is reported.
        int id;
        id = R.id.I0;
        Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnReset == null) {
            return missingId(rootView, id);
        }

        id = R.id.U0;
        Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSure == null) {
            return missingId(rootView, id);
        }

        id = R.id.N4;
        // The include is fetched as a plain View, and LineBinding.bind runs only after the null
        // check. A missing include is therefore reported through missingId like any other view.
        View includeLine = ViewBindings.findChildViewById(rootView, id);
        if (includeLine == null) {
            return missingId(rootView, id);
        }
        LineBinding includeLineBinding = LineBinding.bind(includeLine);

        id = R.id.F8;
        LabelsView lbAlarmTime = (LabelsView) ViewBindings.findChildViewById(rootView, id);
        if (lbAlarmTime == null) {
            return missingId(rootView, id);
        }

        id = R.id.G8;
        LabelsView lbAlarmType = (LabelsView) ViewBindings.findChildViewById(rootView, id);
        if (lbAlarmType == null) {
            return missingId(rootView, id);
        }

        id = R.id.n9;
        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            return missingId(rootView, id);
        }

        id = R.id.Ua;
        LinearLayout llTimeChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llTimeChoose == null) {
            return missingId(rootView, id);
        }

        id = R.id.Xg;
        TextView tvAlarmType = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAlarmType == null) {
            return missingId(rootView, id);
        }

        id = R.id.wp;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            return missingId(rootView, id);
        }

        id = R.id.xp;
        TextView tvTimeChoseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTimeChoseEnd == null) {
            return missingId(rootView, id);
        }

        id = R.id.yp;
        TextView tvTimeChoseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTimeChoseStart == null) {
            return missingId(rootView, id);
        }

        id = R.id.wr;
        ScrollView viewAlarm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (viewAlarm == null) {
            return missingId(rootView, id);
        }

        id = R.id.xr;
        RelativeLayout viewAlarmType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewAlarmType == null) {
            return missingId(rootView, id);
        }

        id = R.id.au;
        View viewShadow = ViewBindings.findChildViewById(rootView, id);
        if (viewShadow == null) {
            return missingId(rootView, id);
        }

        // Argument order must match the constructor's parameter list. Swapping same-typed
        // arguments, such as the two LabelsView or the four TextView entries, would still compile
        // but bind the wrong views.
        return new DialogMsgMenuBinding((LinearLayout) rootView, btnReset, btnSure, includeLineBinding,
                lbAlarmTime, lbAlarmType, llBottom, llTimeChoose, tvAlarmType, tvTime, tvTimeChoseEnd,
                tvTimeChoseStart, viewAlarm, viewAlarmType, viewShadow);
    }

    /**
     * Declared to return the binding only so bind can write return missingId(...); it always
     * throws. The message carries the package-qualified name from getResourceName, or
     * Resources.NotFoundException is thrown if the ID is unknown.
     */
    private static DialogMsgMenuBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
