/*
 * Binds the view_voice_control layout to typed fields: two buttons, a radio group, three radio
 * buttons and a title text view. The inflate overloads build the tree from the layout resource and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the seven
 * children in a fixed order and throws on the first one not found, so a returned holder has every
 * field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewVoiceControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    /**
     * The three radio buttons are bound as separate fields next to the group; bind only checks
     * that each ID exists somewhere under the root, not that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup groupSwitch;

    @NonNull
    public final AppCompatRadioButton radioHigh;

    @NonNull
    public final AppCompatRadioButton radioLow;

    @NonNull
    public final AppCompatRadioButton radioMiddle;

    @NonNull
    public final TextView tvTitle;

    private ViewVoiceControlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSend, @NonNull RadioGroup groupSwitch,
            @NonNull AppCompatRadioButton radioHigh, @NonNull AppCompatRadioButton radioLow,
            @NonNull AppCompatRadioButton radioMiddle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.groupSwitch = groupSwitch;
        this.radioHigh = radioHigh;
        this.radioLow = radioLow;
        this.radioMiddle = radioMiddle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and gets no LayoutParams from its XML
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the call returns the layout root for bind; the parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.view_voice_control, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceControlBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup: if radio_low is missing, the buttons, the group
            // and radio_high are found, id holds R.id.radio_low, and radio_middle and tv_title are
            // never searched.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.group_switch;
            RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupSwitch == null) {
                break missingId;
            }

            id = R.id.radio_high;
            // The generic result is cast to AppCompatRadioButton on assignment, so a plain
            // RadioButton under this ID throws ClassCastException rather than reaching the
            // missing-ID path.
            AppCompatRadioButton radioHigh = ViewBindings.findChildViewById(rootView, id);
            if (radioHigh == null) {
                break missingId;
            }

            id = R.id.radio_low;
            AppCompatRadioButton radioLow = ViewBindings.findChildViewById(rootView, id);
            if (radioLow == null) {
                break missingId;
            }

            id = R.id.radio_middle;
            AppCompatRadioButton radioMiddle = ViewBindings.findChildViewById(rootView, id);
            if (radioMiddle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed and throws
            // ClassCastException unless the root is a ConstraintLayout.
            return new ViewVoiceControlBinding((ConstraintLayout) rootView, btnCancel, btnSend,
                    groupSwitch, radioHigh, radioLow, radioMiddle, tvTitle);
        }
        // Reached only after a break; the exception message names the missing resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
