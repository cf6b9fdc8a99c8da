/*
 * Binds a layout whose ConstraintLayout root holds an ImageView and a RelativeLayout. bind looks
 * up the ImageView first and the RelativeLayout second, fails on the first absent one, and casts
 * the root. The inflate overloads only create the view tree and delegate to bind.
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

/**
 * 添加好友对话框 ViewBinding
 * 布局文件：dialog_add_friend.xml
 */
public final class DialogAddFriendBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RelativeLayout viewAddDevice;

    private DialogAddFriendBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCancel,
            @NonNull RelativeLayout viewAddDevice) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.viewAddDevice = viewAddDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. It is passed to the inflater for
     * layout parameters, and the view is added to it separately by addView.
     */
    @NonNull
    public static DialogAddFriendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddFriendBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure reports the ID just tried. If the
        // ImageView is absent, the RelativeLayout is never searched.
        int id;
        id = R.id.J5;
        ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCancel == null) {
            return missingId(rootView, id);
        }

        id = R.id.ur;
        RelativeLayout viewAddDevice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewAddDevice == null) {
            return missingId(rootView, id);
        }

        // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
        // even after both children were found.
        return new DialogAddFriendBinding((ConstraintLayout) rootView, ivCancel, viewAddDevice);
    }

    /**
     * Always throws a NullPointerException carrying the package-qualified resource name of the
     * missing ID, as returned by getResourceName.
     */
    private static DialogAddFriendBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
