/*
 * Holds typed references to the views of the activity_captcha_login layout: buttons, a check box,
 * edit fields, image views, layouts, a RecyclerView and text views. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up twenty-eight child views by ID and
 * hands them, with the root, to the private constructor. A missing ID stops binding with an
 * exception naming that ID, so a caller gets either every reference set or no binding at all. The
 * instance keeps no other state, and its fields never change after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.RoundCornerView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 * Every public field is final and annotated non-null because bind only constructs an instance once
 * each lookup has succeeded.
 */
public final class ActivityCaptchaLoginBinding implements ViewBinding {
    /**
     * The layout's outermost view. It is private and exposed through getRoot, whose return type
     * narrows ViewBinding's View to ConstraintLayout. bind casts the view it is given to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ClearEditText edtCaptcha;

    @NonNull
    public final ClearEditText edtPhone;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivEmail;

    @NonNull
    public final ImageView ivPsw;

    @NonNull
    public final ImageView ivRegionArrow;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llLoginFromOther;

    @NonNull
    public final LinearLayout llRegionOptions;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RoundCornerView rcvOptions;

    /**
     * Typed as DrawableCenterTextView, while rcvOptions is a RoundCornerView. bind assigns the
     * lookup result to this type, so a view of another class under this ID fails with
     * ClassCastException rather than with the missing-ID exception.
     */
    @NonNull
    public final DrawableCenterTextView rcvWxLogin;

    @NonNull
    public final CaptchaTextView tvCaptcha;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginLast;

    @NonNull
    public final TextView tvPasswordLessLogin;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView tvRegionMainland;

    @NonNull
    public final TextView tvRegionOther;

    @NonNull
    public final TextView tvRegionSelected;

    @NonNull
    public final RoundCornerView viewAccount;

    @NonNull
    public final RoundCornerView viewPsw;

    /**
     * bind sets neither an adapter nor a layout manager on this list, so it shows no items until a
     * caller provides both.
     */
    @NonNull
    public final RecyclerView viewRecycler;

    @NonNull
    public final RoundCornerView viewRegion;

    /**
     * Private, so bind is the only way to build an instance. It only stores the references it
     * receives, and bind passes them in the same order as this parameter list.
     */
    private ActivityCaptchaLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbAgree, @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clParent,
            @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtPhone, @NonNull ImageView ivArrow,
            @NonNull ImageView ivEmail, @NonNull ImageView ivPsw, @NonNull ImageView ivRegionArrow,
            @NonNull ImageView ivTop, @NonNull LinearLayout llLoginFromOther,
            @NonNull LinearLayout llRegionOptions, @NonNull LinearLayout llTop,
            @NonNull RoundCornerView rcvOptions, @NonNull DrawableCenterTextView rcvWxLogin,
            @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvLogin, @NonNull TextView tvLoginLast,
            @NonNull TextView tvPasswordLessLogin, @NonNull TextView tvPasswordLogin,
            @NonNull TextView tvRegionMainland, @NonNull TextView tvRegionOther,
            @NonNull TextView tvRegionSelected, @NonNull RoundCornerView viewAccount,
            @NonNull RoundCornerView viewPsw, @NonNull RecyclerView viewRecycler,
            @NonNull RoundCornerView viewRegion) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbAgree = cbAgree;
        this.clLogin = clLogin;
        this.clParent = clParent;
        this.edtCaptcha = edtCaptcha;
        this.edtPhone = edtPhone;
        this.ivArrow = ivArrow;
        this.ivEmail = ivEmail;
        this.ivPsw = ivPsw;
        this.ivRegionArrow = ivRegionArrow;
        this.ivTop = ivTop;
        this.llLoginFromOther = llLoginFromOther;
        this.llRegionOptions = llRegionOptions;
        this.llTop = llTop;
        this.rcvOptions = rcvOptions;
        this.rcvWxLogin = rcvWxLogin;
        this.tvCaptcha = tvCaptcha;
        this.tvLogin = tvLogin;
        this.tvLoginLast = tvLoginLast;
        this.tvPasswordLessLogin = tvPasswordLessLogin;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvRegionMainland = tvRegionMainland;
        this.tvRegionOther = tvRegionOther;
        this.tvRegionSelected = tvRegionSelected;
        this.viewAccount = viewAccount;
        this.viewPsw = viewPsw;
        this.viewRecycler = viewRecycler;
        this.viewRegion = viewRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without parent-derived layout
        // params and left detached. The caller attaches getRoot itself, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the
        // returned view is the layout's own root rather than the parent. A non-null parent still
        // supplies the layout params for the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_captcha_login, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, so callers
        // that pass true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing ID throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCaptchaLoginBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the ID of the
        // lookup that failed. Each lookup assigns it first, so at any break it holds exactly the
        // ID that came back null.
        int id;
        // The labeled block gives every missing view a single exit: a break skips the constructor
        // call and falls through to the exception, so the checks need no nested ifs. The label and
        // the later String can both be named missingId because labels live in their own namespace.
        missingId: {
            // Lookups run in field order and stop at the first miss. findChildViewById searches
            // the root's descendants, and its generic result is cast to the declared local type on
            // assignment.
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.clLogin;
            ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
            if (clLogin == null) {
                break missingId;
            }

            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.edtCaptcha;
            ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (edtCaptcha == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivEmail;
            ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.ivPsw;
            ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
            if (ivPsw == null) {
                break missingId;
            }

            id = R.id.ivRegionArrow;
            ImageView ivRegionArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRegionArrow == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.llLoginFromOther;
            LinearLayout llLoginFromOther = ViewBindings.findChildViewById(rootView, id);
            if (llLoginFromOther == null) {
                break missingId;
            }

            id = R.id.llRegionOptions;
            LinearLayout llRegionOptions = ViewBindings.findChildViewById(rootView, id);
            if (llRegionOptions == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rcvOptions;
            RoundCornerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rcvOptions == null) {
                break missingId;
            }

            id = R.id.rcvWxLogin;
            DrawableCenterTextView rcvWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (rcvWxLogin == null) {
                break missingId;
            }

            id = R.id.tvCaptcha;
            CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptcha == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginLast;
            TextView tvLoginLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginLast == null) {
                break missingId;
            }

            id = R.id.tvPasswordLessLogin;
            TextView tvPasswordLessLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLessLogin == null) {
                break missingId;
            }

            id = R.id.tvPasswordLogin;
            TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tvRegionMainland;
            TextView tvRegionMainland = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionMainland == null) {
                break missingId;
            }

            id = R.id.tvRegionOther;
            TextView tvRegionOther = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionOther == null) {
                break missingId;
            }

            id = R.id.tvRegionSelected;
            TextView tvRegionSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionSelected == null) {
                break missingId;
            }

            id = R.id.viewAccount;
            RoundCornerView viewAccount = ViewBindings.findChildViewById(rootView, id);
            if (viewAccount == null) {
                break missingId;
            }

            id = R.id.viewPsw;
            RoundCornerView viewPsw = ViewBindings.findChildViewById(rootView, id);
            if (viewPsw == null) {
                break missingId;
            }

            id = R.id.viewRecycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            id = R.id.viewRegion;
            RoundCornerView viewRegion = ViewBindings.findChildViewById(rootView, id);
            if (viewRegion == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups returned non-null. The cast assumes the
            // layout's root is a ConstraintLayout; any other root type throws ClassCastException
            // here, after every lookup has passed.
            return new ActivityCaptchaLoginBinding((ConstraintLayout) rootView, btnLogin, cbAgree,
                    clLogin, clParent, edtCaptcha, edtPhone, ivArrow, ivEmail, ivPsw, ivRegionArrow,
                    ivTop, llLoginFromOther, llRegionOptions, llTop, rcvOptions, rcvWxLogin,
                    tvCaptcha, tvLogin, tvLoginLast, tvPasswordLessLogin, tvPasswordLogin,
                    tvRegionMainland, tvRegionOther, tvRegionSelected, viewAccount, viewPsw,
                    viewRecycler, viewRegion);
        }
        // Worked case: if the layout has btnLogin, cbAgree, clLogin and clParent but no
        // edtCaptcha, id holds R.id.edtCaptcha at the break. getResourceName then returns a name
        // of the form package:id/edtCaptcha, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported; once one lookup fails, later IDs are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
