/*
 * Binds a ConstraintLayout-rooted dialog layout to two required children, a CommandPreView and a
 * CommandPromptView. Whichever inflate overload is used, bind resolves both children in order and
 * builds the binding only when both exist; otherwise it throws naming the first id it could not
 * find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPreView;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCommandPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPreView viewPreview;

  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogCommandPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPreView viewPreview, @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewPreview = viewPreview;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent below instead,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandPreviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error report below.
    int id;
    missingId: {
      // The preview is looked up first, so if both children are absent the error names the
      // preview's id, not the prompt's.
      id = R.id.Kp;
      CommandPreView viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      // The prompt shares its id constant with DialogCenterCommandBinding; lookups are confined to
      // this rootView, so a matching view in the other layout does not count.
      id = R.id.Lp;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      return new DialogCommandPreviewBinding((ConstraintLayout) rootView, viewPreview, viewPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
