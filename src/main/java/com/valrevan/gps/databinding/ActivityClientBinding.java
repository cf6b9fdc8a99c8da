/*
 * Binds the activity_client layout. inflate builds the views, and bind looks up an EditText, three
 * RadioButtons, a TextView, a RadioGroup and a NavigationView by ID, then stores them with the
 * ConstraintLayout root. A missing ID makes bind throw with that ID's resource name instead of
 * returning a binding with null fields. The fields are final, so a binding always reflects the
 * single view tree it was built from.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtClient;

    @NonNull
    public final RadioButton radioCustom;

    @NonNull
    public final RadioButton radioDebug;

    @NonNull
    public final RadioButton radioRelease;

    @NonNull
    public final TextView tvClient;

    /**
     * bind assigns the lookup result to RadioGroup, so a view of another class under this ID
     * throws ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final RadioGroup viewGroup;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityClientBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtClient,
            @NonNull RadioButton radioCustom, @NonNull RadioButton radioDebug,
            @NonNull RadioButton radioRelease, @NonNull TextView tvClient,
            @NonNull RadioGroup viewGroup, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.edtClient = edtClient;
        this.radioCustom = radioCustom;
        this.radioDebug = radioDebug;
        this.radioRelease = radioRelease;
        this.tvClient = tvClient;
        this.viewGroup = viewGroup;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false: the root is returned unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout's root. Attaching, when asked,
        // happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClientBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that came back null, so the exception below names
        // it. For example, a missing radioDebug breaks after edtClient and radioCustom were found.
        missingId: {
            id = R.id.edtClient;
            EditText edtClient = ViewBindings.findChildViewById(rootView, id);
            if (edtClient == null) {
                break missingId;
            }

            id = R.id.radioCustom;
            RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
            if (radioCustom == null) {
                break missingId;
            }

            id = R.id.radioDebug;
            RadioButton radioDebug = ViewBindings.findChildViewById(rootView, id);
            if (radioDebug == null) {
                break missingId;
            }

            id = R.id.radioRelease;
            RadioButton radioRelease = ViewBindings.findChildViewById(rootView, id);
            if (radioRelease == null) {
                break missingId;
            }

            id = R.id.tvClient;
            TextView tvClient = ViewBindings.findChildViewById(rootView, id);
            if (tvClient == null) {
                break missingId;
            }

            id = R.id.viewGroup;
            RadioGroup viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            id = R.id.viewNavigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded. Casting rootView throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityClientBinding((ConstraintLayout) rootView, edtClient, radioCustom,
                    radioDebug, radioRelease, tvClient, viewGroup, viewNavigation);
        }
        // getResourceName turns the numeric ID into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
