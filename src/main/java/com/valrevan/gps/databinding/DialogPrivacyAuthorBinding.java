/*
 * Wraps the dialog_privacy_author layout, a ConstraintLayout root with four TextViews, in a
 * binding whose final fields point at those views. Both inflate overloads inflate the layout and
 * forward its root to bind, so every construction passes through the same checks. bind resolves
 * the four ids in field order and creates the object only if all of them are found; otherwise it
 * throws a NullPointerException that names the first absent id.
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

public final class DialogPrivacyAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrivacyConfirm;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyRefuse;

  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogPrivacyAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrivacyConfirm, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyRefuse, @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvPrivacyConfirm = tvPrivacyConfirm;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyRefuse = tvPrivacyRefuse;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout captured at bind time, which is the same object the inflate
    // overloads added to parent.
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, so the caller must
    // add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. Attaching afterwards keeps
    // root pointing at the layout's ConstraintLayout instead of at parent.
    View root = inflater.inflate(R.layout.dialog_privacy_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAuthorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.tv_privacy_confirm;
      TextView tvPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_refuse;
      TextView tvPrivacyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRefuse == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all four lookups have
      // succeeded.
      return new DialogPrivacyAuthorBinding((ConstraintLayout) rootView, tvPrivacyConfirm,
          tvPrivacyContent, tvPrivacyRefuse, tvPrivacyTitle);
    }
    // id still holds the lookup that failed. If confirm and content were found but refuse was not,
    // this gives "com.valrevan.gps:id/tv_privacy_refuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
