/*
 * Gives typed access to the views of the dialog_voice_control layout, one of which is itself an
 * included layout. As in the other bindings, both inflate paths end in bind, which checks the
 * required children below the root in order and throws on the first one missing. The included view
 * is not stored raw: bind wraps it in ViewVoiceSensitiveBinding and keeps that binding, so callers
 * reach its children through viewVoiceControl.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogVoiceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  /**
   * A nested binding rather than a View, so the included layout's own children come through its
   * fields.
   */
  @NonNull
  public final ViewVoiceSensitiveBinding viewVoiceControl;

  private DialogVoiceControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvLabel,
      @NonNull ViewVoiceSensitiveBinding viewVoiceControl) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.viewVoiceControl = viewVoiceControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself. Attaching,
    // when requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The null check covers only the included layout's root. Its inner children are left to
      // ViewVoiceSensitiveBinding.bind.
      id = R.id.view_voice_control;
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // Wrapping happens after the outer lookup succeeds, so a missing view_voice_control is
      // reported by this method before the nested bind ever runs.
      ViewVoiceSensitiveBinding binding_viewVoiceControl = ViewVoiceSensitiveBinding.bind(viewVoiceControl);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new DialogVoiceControlBinding((ConstraintLayout) rootView, tvCancel, tvInfo, tvLabel,
          binding_viewVoiceControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
