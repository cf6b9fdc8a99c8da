/*
 * Inflates or wraps one layout resource and resolves nine child views by ID into public final
 * fields, among them a button, a text view, a linear layout and several project widgets, two of
 * which share the PasswordView type. The inflate overloads produce the root and pass it to bind.
 * bind checks each lookup in turn and constructs the binding only when all nine exist; otherwise
 * it throws with the name of the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaView;
import com.valrevan.gps.widget.CommandItemView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PasswordView;
import com.valrevan.gps.widget.ToastView;

public final class ActivityForgetPswBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPsw;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final CaptchaView viewCaptcha;

    /**
     * viewConfirmPassword and viewNewPassword share the PasswordView type but are bound from
     * different IDs, so each field refers to its own view.
     */
    @NonNull
    public final PasswordView viewConfirmPassword;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final PasswordView viewNewPassword;

    @NonNull
    public final CommandItemView viewPhone;

    @NonNull
    public final LinearLayout viewPsw;

    @NonNull
    public final ToastView viewToast;

    /**
     * Private, reached only from bind after every argument has passed its null check, so it
     * validates nothing itself.
     */
    private ActivityForgetPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
                                     @NonNull TextView tvHelp, @NonNull CaptchaView viewCaptcha,
                                     @NonNull PasswordView viewConfirmPassword, @NonNull NavigationView viewNavigation,
                                     @NonNull PasswordView viewNewPassword, @NonNull CommandItemView viewPhone,
                                     @NonNull LinearLayout viewPsw, @NonNull ToastView viewToast) {
        this.rootView = rootView;
        this.btnPsw = btnPsw;
        this.tvHelp = tvHelp;
        this.viewCaptcha = viewCaptcha;
        this.viewConfirmPassword = viewConfirmPassword;
        this.viewNavigation = viewNavigation;
        this.viewNewPassword = viewNewPassword;
        this.viewPhone = viewPhone;
        this.viewPsw = viewPsw;
        this.viewToast = viewToast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false is passed regardless of attachToParent so the inflater returns the layout root,
        // which is what bind expects, rather than parent.
        View root = inflater.inflate(R.layout.z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, cast only in the final constructor call; each child
     * lookup also casts to its field type, so a view of the wrong class under an ID throws
     * ClassCastException rather than being treated as missing.
     */
    @NonNull
    public static ActivityForgetPswBinding bind(@NonNull View rootView) {
        // Holds the most recently searched ID; for example, if viewCaptcha is absent, id keeps the
        // viewCaptcha ID and the exception names it.
        int id;
        id = R.id.v0;
        Button btnPsw = ViewBindings.findChildViewById(rootView, id);
        if (btnPsw != null) {
            id = R.id.eh;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp != null) {
                id = R.id.bo;
                CaptchaView viewCaptcha = ViewBindings.findChildViewById(rootView, id);
                if (viewCaptcha != null) {
                    id = R.id.ko;
                    PasswordView viewConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                    if (viewConfirmPassword != null) {
                        id = R.id.qp;
                        NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
                        if (viewNavigation != null) {
                            id = R.id.rp;
                            PasswordView viewNewPassword = ViewBindings.findChildViewById(rootView, id);
                            if (viewNewPassword != null) {
                                id = R.id.Hp;
                                CommandItemView viewPhone = ViewBindings.findChildViewById(rootView, id);
                                if (viewPhone != null) {
                                    id = R.id.Mp;
                                    LinearLayout viewPsw = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPsw != null) {
                                        id = R.id.uq;
                                        ToastView viewToast = ViewBindings.findChildViewById(rootView, id);
                                        if (viewToast != null) {
                                            return new ActivityForgetPswBinding((ConstraintLayout) rootView, btnPsw, tvHelp,
                                                    viewCaptcha, viewConfirmPassword, viewNavigation, viewNewPassword, viewPhone, viewPsw, viewToast);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName maps the ID still held in id to its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
