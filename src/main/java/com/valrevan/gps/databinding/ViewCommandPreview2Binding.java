/*
 * Wraps the view_command_preview2 layout and exposes its two buttons, one icon and one text view
 * as final fields on a ConstraintLayout root. The inflate overloads build the view tree and pass
 * it to bind, which looks up the four children in a fixed order. It builds an instance only when
 * all four are found; otherwise it throws with the name of the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandPreview2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPreviewCancel;

    @NonNull
    public final Button btnPreviewSend;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final TextView tvPreviewDescribe;

    /**
     * Private, so every instance comes from bind and has all four views set.
     */
    private ViewCommandPreview2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnPreviewCancel,
            @NonNull Button btnPreviewSend, @NonNull ImageView ivPreviewIcon, @NonNull TextView tvPreviewDescribe) {
        this.rootView = rootView;
        this.btnPreviewCancel = btnPreviewCancel;
        this.btnPreviewSend = btnPreviewSend;
        this.ivPreviewIcon = ivPreviewIcon;
        this.tvPreviewDescribe = tvPreviewDescribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandPreview2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandPreview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always done by addView, never by the inflater; passing true with a null
        // parent throws a NullPointerException at that call.
        View root = inflater.inflate(R.layout.view_command_preview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandPreview2Binding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id that failed rather
        // than the last one that succeeded.
        int id;
        // The first absent view ends the block; for example, a layout lacking iv_preview_icon
        // stops here before tv_preview_describe is checked, even if that view is absent too.
        missingId: {
            id = R.id.btn_preview_cancel;
            Button btnPreviewCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewCancel == null) {
                break missingId;
            }

            id = R.id.btn_preview_send;
            Button btnPreviewSend = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewSend == null) {
                break missingId;
            }

            id = R.id.iv_preview_icon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.tv_preview_describe;
            TextView tvPreviewDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewDescribe == null) {
                break missingId;
            }

            // All four views were found; the cast fails with ClassCastException if the root is not
            // a ConstraintLayout.
            return new ViewCommandPreview2Binding((ConstraintLayout) rootView, btnPreviewCancel, btnPreviewSend,
                    ivPreviewIcon, tvPreviewDescribe);
        }
        // Yields a name such as "com.valrevan.gps:id/iv_preview_icon" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
