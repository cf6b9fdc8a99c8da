/*
 * Holds typed references to the seven child views of the detail edit layout, including the project
 * widgets ClearEditText and NavigationView, after a single lookup pass. inflate creates the tree
 * from R.layout.activity_detail_edit and passes its root to bind. bind resolves each id in turn
 * and either constructs the binding or throws with the name of the first absent id. Nothing
 * besides the references is stored.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityDetailEditBinding implements ViewBinding {
    /**
     * Private root, returned as a ConstraintLayout by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final ClearEditText edtName;

    @NonNull
    public final LinearLayout linearCarIcon;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final RelativeLayout view1;

    /**
     * Bound to the same R.id.ht as the navigation views of the other bindings, but typed here as
     * NavigationView.
     */
    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Reachable only through bind, so every argument has already been checked for null.
     */
    private ActivityDetailEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
            @NonNull ClearEditText edtName, @NonNull LinearLayout linearCarIcon,
            @NonNull TextView tvNameInfo, @NonNull RelativeLayout view1,
            @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.edtName = edtName;
        this.linearCarIcon = linearCarIcon;
        this.tvNameInfo = tvNameInfo;
        this.view1 = view1;
        this.viewNavigation = viewNavigation;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller gets a detached root and must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout params. Attaching is left to the addView
        // below, so bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_detail_edit, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailEditBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each lookup that returns null breaks out of this block with id left on the failed
        // identifier; falling through to the return means all seven were found.
        missingId: {
            id = R.id.A;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }
            id = R.id.b3;
            // The assigned type decides the cast inside findChildViewById. A view under R.id.b3
            // that is not a ClearEditText throws ClassCastException rather than being treated as
            // missing.
            ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            id = R.id.V8;
            LinearLayout linearCarIcon = ViewBindings.findChildViewById(rootView, id);
            if (linearCarIcon == null) {
                break missingId;
            }
            id = R.id.Al;
            TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNameInfo == null) {
                break missingId;
            }
            id = R.id.gr;
            RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.ht;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }
            id = R.id.Mt;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityDetailEditBinding((ConstraintLayout) rootView, btOk, edtName,
                    linearCarIcon, tvNameInfo, view1, viewNavigation, viewRecycler);
        }
        // Example: if R.id.A, R.id.b3 and R.id.V8 are found but R.id.Al is absent, id is R.id.Al
        // and its full resource name is put into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
