/*
 * Binds the view_tts layout, which holds a text input, two buttons and three text views, to typed
 * public fields. The inflate overloads build the tree from the layout resource and pass its root
 * to bind, and bind can also wrap a tree inflated elsewhere. bind resolves all six children in a
 * fixed order and throws on the first one not found, so a returned holder has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewTtsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText edtTts;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ViewTtsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSend, @NonNull EditText edtTts, @NonNull TextView tvExplain,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.edtTts = edtTts;
        this.tvExplain = tvExplain;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTtsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and its XML layout attributes yield no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTtsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the call returns the layout root rather than the parent;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.view_tts, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTtsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // id tracks the lookup in progress: if edt_tts is absent, both buttons are found, id
            // holds R.id.edt_tts, and the exception names that resource.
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

            id = R.id.edt_tts;
            // The generic result is cast to EditText on assignment, so a view of an unrelated
            // class under this ID throws ClassCastException instead of reaching the missing-ID
            // path.
            EditText edtTts = ViewBindings.findChildViewById(rootView, id);
            if (edtTts == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ViewTtsBinding((ConstraintLayout) rootView, btnCancel, btnSend, edtTts,
                    tvExplain, tvMessage, tvTitle);
        }
        // Reached only after a break; the exception message names the missing resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
