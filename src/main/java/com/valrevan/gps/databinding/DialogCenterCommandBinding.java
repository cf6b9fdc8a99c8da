/*
 * Binds a dialog layout rooted in a ConstraintLayout to its two required children, a prompt view
 * and a nested binding. Both inflate overloads end in bind, which looks up each child in turn and
 * calls the private constructor only once every lookup has succeeded.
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
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCenterCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewCenterNumBinding viewSos;

  private DialogCenterCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewCenterNumBinding viewSos) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewSos = viewSos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, but attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterCommandBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error report below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind: with the prompt
      // found and the second child absent, the message names the second id.
      id = R.id.Lp;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.fq;
      View viewSos = ViewBindings.findChildViewById(rootView, id);
      if (viewSos == null) {
        break missingId;
      }
      // The second child's view is handed to ViewCenterNumBinding.bind, which builds the nested
      // binding stored in viewSos.
      ViewCenterNumBinding binding_viewSos = ViewCenterNumBinding.bind(viewSos);

      return new DialogCenterCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewSos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
