/*
 * Binds a ConstraintLayout-rooted layout holding three ImageViews, three Guidelines, five
 * TextViews, three nested ConstraintLayouts and one RecyclerView, each exposed as a public final
 * field. inflate builds layout e7 and hands its root to bind. bind resolves the fifteen children
 * one by one in field declaration order and builds the binding only when none is missing. A
 * missing child stops binding with a NullPointerException naming its id, so a constructed binding
 * never holds null. ViewBottomPetBinding looks up the same fifteen ids and differs only in
 * inflating layout f7, so either class's bind accepts a root whose children carry these ids.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomAnimalBinding implements ViewBinding {

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    /**
     * Guidelines go through the same required-id checks as visible views, so removing P8, Q8 or R8
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline line1;

    @NonNull
    public final Guideline line2;

    @NonNull
    public final Guideline line3;

    /**
     * Returned by getRoot. bind fills it by casting the bound view itself, not by an id lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * tv22 and tv32 are separate views under ids Tf and Vf, not aliases of tv2 and tv3, and each
     * must exist on its own.
     */
    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv32;

    @NonNull
    public final ConstraintLayout view1;

    @NonNull
    public final ConstraintLayout view2;

    @NonNull
    public final ConstraintLayout view3;

    /**
     * Bound by id Mt like the other children. Nothing here sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private, so instances come only from bind, which has already confirmed that all fifteen
     * children exist.
     */
    private ViewBottomAnimalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull Guideline line1, @NonNull Guideline line2, @NonNull Guideline line3, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv32, @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2, @NonNull ConstraintLayout view3, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv32 = tv32;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.viewRecycler = viewRecycler;
    }

    @NonNull
    public static ViewBottomAnimalBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so it names the child that failed. For example, if
        // Z4, a5 and b5 are found but P8 is absent, i holds R.id.P8 at the throw and the message
        // reports that resource.
        int i = R.id.Z4;
        ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (iv1 != null) {
            i = R.id.a5;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (iv2 != null) {
                i = R.id.b5;
                ImageView iv3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (iv3 != null) {
                    i = R.id.P8;
                    Guideline line1 = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (line1 != null) {
                        i = R.id.Q8;
                        Guideline line2 = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (line2 != null) {
                            i = R.id.R8;
                            Guideline line3 = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (line3 != null) {
                                i = R.id.Rf;
                                TextView tv1 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tv1 != null) {
                                    i = R.id.Sf;
                                    TextView tv2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tv2 != null) {
                                        i = R.id.Tf;
                                        TextView tv22 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tv22 != null) {
                                            i = R.id.Uf;
                                            TextView tv3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tv3 != null) {
                                                i = R.id.Vf;
                                                TextView tv32 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tv32 != null) {
                                                    i = R.id.gr;
                                                    ConstraintLayout view1 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (view1 != null) {
                                                        i = R.id.hr;
                                                        ConstraintLayout view2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (view2 != null) {
                                                            i = R.id.ir;
                                                            ConstraintLayout view3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (view3 != null) {
                                                                i = R.id.Mt;
                                                                RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (viewRecycler != null) {
                                                                    // The cast to ConstraintLayout happens only after
                                                                    // all fifteen lookups succeed. A root of another
                                                                    // type then fails with ClassCastException rather
                                                                    // than the missing-view error.
                                                                    return new ViewBottomAnimalBinding((ConstraintLayout) view, iv1, iv2, iv3, line1, line2, line3, tv1, tv2, tv22, tv3, tv32, view1, view2, view3, viewRecycler);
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
        // Reached only through a null lookup. getResourceName converts the int id in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewBottomAnimalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the root gets no parent layout parameters and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBottomAnimalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own ConstraintLayout, which
        // bind must cast, rather than the parent group.
        View root = layoutInflater.inflate(R.layout.e7, viewGroup, false);
        // Calling with true and a null viewGroup fails here, since addView is invoked directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
