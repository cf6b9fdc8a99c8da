/*
 * Exposes eleven views of an inflated layout as typed public final fields: ten children found by
 * id, plus the root itself. Either inflate overload builds layout U6 and passes its root to bind.
 * bind looks up each child in a fixed order and constructs the binding only when every lookup
 * succeeds, so a binding never holds a null view. The first id that cannot be found stops binding
 * with a NullPointerException that names that resource. getRoot returns the outer LinearLayout,
 * which is the same object exposed as personalCarFenceLv.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class PersonalCarFenceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout clPersonArea;

    @NonNull
    public final LinearLayout llPersonalAssociation;

    @NonNull
    public final CheckBox personInCB;

    @NonNull
    public final EditText personNameEt;

    @NonNull
    public final CheckBox personOutCB;

    @NonNull
    public final TextView personSubmitTv;

    /**
     * Returned by getRoot. bind stores the same LinearLayout here and in personalCarFenceLv, so
     * both fields refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout personalCarFenceLv;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvPersonCurrentArea;

    @NonNull
    public final TextView tvPersonCurrentAreaContent;

    @NonNull
    public final TextView tvPersonModify;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private PersonalCarFenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clPersonArea, @NonNull LinearLayout llPersonalAssociation, @NonNull CheckBox personInCB, @NonNull EditText personNameEt, @NonNull CheckBox personOutCB, @NonNull TextView personSubmitTv, @NonNull LinearLayout personalCarFenceLv, @NonNull TextView tvContactNumber, @NonNull TextView tvPersonCurrentArea, @NonNull TextView tvPersonCurrentAreaContent, @NonNull TextView tvPersonModify) {
        this.rootView = rootView;
        this.clPersonArea = clPersonArea;
        this.llPersonalAssociation = llPersonalAssociation;
        this.personInCB = personInCB;
        this.personNameEt = personNameEt;
        this.personOutCB = personOutCB;
        this.personSubmitTv = personSubmitTv;
        this.personalCarFenceLv = personalCarFenceLv;
        this.tvContactNumber = tvContactNumber;
        this.tvPersonCurrentArea = tvPersonCurrentArea;
        this.tvPersonCurrentAreaContent = tvPersonCurrentAreaContent;
        this.tvPersonModify = tvPersonModify;
    }

    @NonNull
    public static PersonalCarFenceBinding bind(@NonNull View view) {
        // i always holds the id of the most recent lookup, so the throw after the nested ifs
        // reports exactly the child that failed. For example, if v2 is found but ma is not, i is
        // R.id.ma when control reaches the throw.
        int i = R.id.v2;
        LinearLayout clPersonArea = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (clPersonArea != null) {
            i = R.id.ma;
            LinearLayout llPersonalAssociation = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (llPersonalAssociation != null) {
                i = R.id.bc;
                CheckBox personInCB = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (personInCB != null) {
                    i = R.id.cc;
                    EditText personNameEt = (EditText) ViewBindings.findChildViewById(view, i);
                    if (personNameEt != null) {
                        i = R.id.dc;
                        CheckBox personOutCB = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (personOutCB != null) {
                            i = R.id.ec;
                            TextView personSubmitTv = (TextView) ViewBindings.findChildViewById(view, i);
                            if (personSubmitTv != null) {
                                // The root view is also the personalCarFenceLv view.
                                LinearLayout personalCarFenceLv = (LinearLayout) view;
                                i = R.id.Zh;
                                TextView tvContactNumber = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvContactNumber != null) {
                                    i = R.id.vm;
                                    TextView tvPersonCurrentArea = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvPersonCurrentArea != null) {
                                        i = R.id.wm;
                                        TextView tvPersonCurrentAreaContent = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvPersonCurrentAreaContent != null) {
                                            i = R.id.xm;
                                            TextView tvPersonModify = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvPersonModify != null) {
                                                // The root is passed twice, once as rootView and
                                                // once as personalCarFenceLv, matching the
                                                // constructor's parameter order.
                                                return new PersonalCarFenceBinding(personalCarFenceLv, clPersonArea, llPersonalAssociation, personInCB, personNameEt, personOutCB, personSubmitTv, personalCarFenceLv, tvContactNumber, tvPersonCurrentArea, tvPersonCurrentAreaContent, tvPersonModify);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id left
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the layout's own
        // top view rather than the parent. The parent only supplies layout parameters, and
        // attaching happens explicitly below.
        View root = layoutInflater.inflate(R.layout.U6, viewGroup, false);
        // Passing true requires a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind can still throw if the layout lacks a required id. When attachToParent was true,
        // the root has already been added to the parent by that point.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
