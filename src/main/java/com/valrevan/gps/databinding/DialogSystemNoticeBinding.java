/*
 * Wraps the layout R.layout.f2: a ConstraintLayout root with an ImageButton and an ImageView.
 * inflate builds the tree and passes it to bind, and bind finds R.id.h5 and then R.id.s6. The
 * first id that is not found becomes a NullPointerException naming that resource, and otherwise
 * the private constructor stores all three views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so the view under R.id.h5 has to be of that type for the lookup to
   * assign it.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivNotice;

  private DialogSystemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ImageView ivNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotice = ivNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the attach step does not affect
    // the lookups.
    return bind(root);
  }

  @NonNull
  public static DialogSystemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.h5;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.s6;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only if the layout's top element is one; otherwise
      // ClassCastException is thrown here.
      return new DialogSystemNoticeBinding((ConstraintLayout) rootView, ivClose, ivNotice);
    }
    // id still holds the id of the lookup that returned null, either R.id.h5 or R.id.s6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
