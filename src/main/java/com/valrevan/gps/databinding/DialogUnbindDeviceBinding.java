/*
 * Binds a layout whose ConstraintLayout root holds a ClearEditText, a CaptchaTextView, five
 * TextViews, a LinearLayout and a plain View. bind resolves these nine children by ID in a fixed
 * order and throws at the first absent one. It then casts the root and stores everything in final
 * fields. The inflate overloads only create the view tree and delegate to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

/**
 * 解绑设备对话框 ViewBinding
 * 布局文件：dialog_unbind_device.xml
 */
public final class DialogUnbindDeviceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ClearEditText and CaptchaTextView are app widget classes. The casts in bind require the
     * inflated views to be those classes or their subclasses, otherwise a ClassCastException is
     * thrown.
     */
    @NonNull
    public final ClearEditText edtCaptcha;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final CaptchaTextView tvCaptcha;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final View viewLine;

    private DialogUnbindDeviceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ClearEditText edtCaptcha,
            @NonNull TextView tvCancel,
            @NonNull CaptchaTextView tvCaptcha,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvEmail,
            @NonNull TextView tvImei,
            @NonNull TextView tvTitle,
            @NonNull LinearLayout viewContent,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.edtCaptcha = edtCaptcha;
        this.tvCancel = tvCancel;
        this.tvCaptcha = tvCaptcha;
        this.tvConfirm = tvConfirm;
        this.tvEmail = tvEmail;
        this.tvImei = tvImei;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated with no parent, so the returned root is detached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnbindDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only to build layout parameters; adding the view is left to
        // addView. A null parent is therefore only valid when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the failure message names the exact view not
        // found. For example, with the edit field present but the cancel text missing, the second
        // ID is reported and the remaining seven are never searched.
        int id;
        id = R.id.S2;
        ClearEditText edtCaptcha = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtCaptcha == null) {
            return missingId(rootView, id);
        }

        id = R.id.Ch;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            return missingId(rootView, id);
        }

        id = R.id.Hh;
        CaptchaTextView tvCaptcha = (CaptchaTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCaptcha == null) {
            return missingId(rootView, id);
        }

        id = R.id.Vh;
        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            return missingId(rootView, id);
        }

        id = R.id.Yi;
        TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvEmail == null) {
            return missingId(rootView, id);
        }

        id = R.id.lk;
        TextView tvImei = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvImei == null) {
            return missingId(rootView, id);
        }

        id = R.id.Fp;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            return missingId(rootView, id);
        }

        id = R.id.Wr;
        LinearLayout viewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewContent == null) {
            return missingId(rootView, id);
        }

        id = R.id.Rs;
        // Looked up as a plain View, so it is accepted whatever widget class the layout uses for
        // it.
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            return missingId(rootView, id);
        }

        // The root must be a ConstraintLayout, or this cast fails even after all nine lookups have
        // succeeded.
        return new DialogUnbindDeviceBinding((ConstraintLayout) rootView, edtCaptcha, tvCancel, tvCaptcha,
                tvConfirm, tvEmail, tvImei, tvTitle, viewContent, viewLine);
    }

    /**
     * Always throws a NullPointerException naming the missing ID by its package-qualified resource
     * name.
     */
    private static DialogUnbindDeviceBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
