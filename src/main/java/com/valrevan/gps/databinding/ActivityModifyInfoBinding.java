/*
 * Holds typed references to the modify-info layout's views: an EditText, two TextViews, a
 * LinearLayout and two project widgets. inflate builds the layout and passes it to bind. bind
 * finds each view by ID and throws at the first one missing; otherwise it builds the object
 * through the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.ToastView;

public final class ActivityModifyInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Cast in bind, so the view under et_content must be an EditText or a subclass.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final LinearLayout viewContent;
    @NonNull
    public final NavigationView viewNavigation;

    /**
     * ToastView is a project widget; its cast in bind throws ClassCastException if the layout uses
     * another class under view_toast.
     */
    @NonNull
    public final ToastView viewToast;
    /**
     * Private; called only from bind after all six lookups passed.
     */
    private ActivityModifyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
                                      @NonNull TextView tvInfo, @NonNull TextView tvSubmit,
                                      @NonNull LinearLayout viewContent,
                                      @NonNull NavigationView viewNavigation,
                                      @NonNull ToastView viewToast) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvInfo = tvInfo;
        this.tvSubmit = tvSubmit;
        this.viewContent = viewContent;
        this.viewNavigation = viewNavigation;
        this.viewToast = viewToast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachment, when asked for, happens below with addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it on the ID that was not found.
        int id;
        missingId: {
            id = R.id.et_content;
            // findChildViewById looks below rootView; with et_content and view_toast both missing,
            // the message names et_content, the first one checked.
            EditText etContent = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = (NavigationView)ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_toast;
            ToastView viewToast = (ToastView)ViewBindings.findChildViewById(rootView, id);
            if (viewToast == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; a root of another type throws
            // ClassCastException even when every lookup passed.
            return new ActivityModifyInfoBinding((ConstraintLayout) rootView, etContent, tvInfo,
                    tvSubmit, viewContent, viewNavigation, viewToast);
        }
        // Gives a name like package:id/tv_submit for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
