/*
 * Gives typed access to the dialog_pet_post_menu layout: a LinearLayout root holding another
 * LinearLayout and three text views. The inflate overloads inflate the layout detached, optionally
 * attach it, and hand it to bind. bind fetches the four children by id in order and throws for the
 * first one it cannot find, so any returned binding is complete.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogPetPostMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A layout container bound by id in its own right, separate from the tvPin text view.
   */
  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPin;

  private DialogPetPostMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPin,
      @NonNull TextView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.llPin = llPin;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetPostMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetPostMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is always the layout root; the addView call
    // below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pet_post_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetPostMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Order is ll_pin, tv_cancel, tv_edit, tv_pin. If tv_edit cannot be found, id holds
    // R.id.tv_edit at the break, and tv_pin is skipped.
    missingId: {
      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast; a different root type throws
      // ClassCastException here.
      return new DialogPetPostMenuBinding((LinearLayout) rootView, llPin, tvCancel, tvEdit, tvPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a missing view, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
