/*
 * Gives code typed handles to the views of R.layout.M7 without repeated lookups. Both inflate
 * overloads end in bind, which checks the children one ID at a time in a fixed order. It builds
 * the binding only when the last check passes. While it walks, the local i carries the ID of the
 * lookup in progress, so the failure message names the first view that was absent. Callers then
 * read the public fields or call getRoot; no method reassigns them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.VipNaviView;
import com.youth.banner.Banner;

/**
 * Binds fifteen children of R.layout.M7 plus its ConstraintLayout root. A binding is built only
 * after every lookup in bind has returned non-null, so every field is set and final.
 */
public final class ViewCommonServiceBinding implements ViewBinding {
    /**
     * Fields are declared alphabetically without rootView, which is also the order the constructor
     * takes its arguments after the root.
     */
    @NonNull
    public final Button btnPay;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RadioButton rbPaypal;
    @NonNull
    public final RadioButton rbStripe;
    /**
     * Kept private and exposed only through getRoot. It is the view bind received, cast to
     * ConstraintLayout, and is a different object from viewCurrentService, which is found under
     * R.id.Yr.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Despite its prefix this field holds a Banner from the com.youth.banner library, looked up
     * under R.id.fm.
     */
    @NonNull
    public final Banner tvPackContent;
    @NonNull
    public final TextView tvPackEmpty;
    @NonNull
    public final TextView tvPackName;
    @NonNull
    public final TextView tvPayHint;
    @NonNull
    public final TextView tvServiceId;
    @NonNull
    public final ConstraintLayout viewCurrentService;
    @NonNull
    public final VipNaviView viewNavigation;
    @NonNull
    public final RecyclerView viewRecycler;
    @NonNull
    public final NestedScrollView viewScroll;
    /**
     * Typed only as View, so bind stores whatever R.id.Au resolves to without a cast.
     */
    @NonNull
    public final View viewTop;
    @NonNull
    public final RadioGroup viewWechatPay;

    /**
     * Arguments are assigned strictly by position. Four TextViews, two RadioButtons and two
     * ConstraintLayouts share types, so swapping two of them in a call would still compile and
     * wire the wrong views; bind passes them in the same order as this list.
     */
    private ViewCommonServiceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull LinearLayout linearLayout, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull Banner banner, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull VipNaviView vipNaviView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull View view, @NonNull RadioGroup radioGroup) {
        this.rootView = constraintLayout;
        this.btnPay = button;
        this.llBottom = linearLayout;
        this.rbPaypal = radioButton;
        this.rbStripe = radioButton2;
        this.tvPackContent = banner;
        this.tvPackEmpty = textView;
        this.tvPackName = textView2;
        this.tvPayHint = textView3;
        this.tvServiceId = textView4;
        this.viewCurrentService = constraintLayout2;
        this.viewNavigation = vipNaviView;
        this.viewRecycler = recyclerView;
        this.viewScroll = nestedScrollView;
        this.viewTop = view;
        this.viewWechatPay = radioGroup;
    }

    @NonNull
    public static ViewCommonServiceBinding bind(@NonNull View view) {
        // Seeded with the first ID and overwritten before each later lookup, so at the throw it
        // holds the ID that came back null. Example: if R.id.y0 and R.id.n9 resolve but R.id.ld
        // does not, i equals R.id.ld when control reaches the throw.
        int i = R.id.y0;
        // Each cast assumes the layout declares that ID with a compatible type; a mismatch throws
        // ClassCastException here rather than the NullPointerException below.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.y0);
        if (button != null) {
            i = R.id.n9;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.n9);
            if (linearLayout != null) {
                i = R.id.ld;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.ld);
                if (radioButton != null) {
                    i = R.id.pd;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.pd);
                    if (radioButton2 != null) {
                        i = R.id.fm;
                        Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.fm);
                        if (banner != null) {
                            i = R.id.gm;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.gm);
                            if (textView != null) {
                                i = R.id.im;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.im);
                                if (textView2 != null) {
                                    i = R.id.nm;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.nm);
                                    if (textView3 != null) {
                                        i = R.id.Sn;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.Sn);
                                        if (textView4 != null) {
                                            i = R.id.Yr;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.Yr);
                                            if (constraintLayout != null) {
                                                i = R.id.ht;
                                                VipNaviView vipNaviView = (VipNaviView) ViewBindings.findChildViewById(view, R.id.ht);
                                                if (vipNaviView != null) {
                                                    i = R.id.Mt;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.Mt);
                                                    if (recyclerView != null) {
                                                        i = R.id.Vt;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.Vt);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.Au;
                                                            View topView = ViewBindings.findChildViewById(view, R.id.Au);
                                                            if (topView != null) {
                                                                i = R.id.Vu;
                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.Vu);
                                                                if (radioGroup != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root itself is cast to ConstraintLayout, so a
                                                                    // layout whose root is another type fails at this
                                                                    // point.
                                                                    return new ViewCommonServiceBinding((ConstraintLayout) view, button, linearLayout, radioButton, radioButton2, banner, textView, textView2, textView3, textView4, constraintLayout, vipNaviView, recyclerView, nestedScrollView, topView, radioGroup);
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
                        }
                    }
                }
            }
        }
        // Every failed null check falls through the nested ifs to this one statement.
        // getResourceName turns the numeric ID in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCommonServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewCommonServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so LayoutInflater can build layout params
        // from it without adding the view; attaching, if asked, happens on the next line.
        View inflate = layoutInflater.inflate(R.layout.M7, viewGroup, false);
        if (z) {
            // When z is true viewGroup must be non-null, because the view is added to it directly.
            // bind runs after the add, on the same root either way.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
