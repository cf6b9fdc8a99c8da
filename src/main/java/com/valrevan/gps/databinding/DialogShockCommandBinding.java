/*
 * Binds the dialog_shock_command layout, a ConstraintLayout root holding a CommandPromptView and
 * an included sub-layout under view_shock. bind finds the prompt view, then finds the view_shock
 * view and passes it to ViewShockBinding.bind. It stores that nested binding instead of the raw
 * view. The inflate overloads only create the views and feed the root into this same bind path.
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

public final class DialogShockCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * Holds a binding rather than a view, so callers reach the included layout's views through this
   * object.
   */
  @NonNull
  public final ViewShockBinding viewShock;

  private DialogShockCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewShockBinding viewShock) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewShock = viewShock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShockCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shock_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockCommandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_shock;
      // The lookup is typed View because only the id is checked here. What view_shock must contain
      // is left to ViewShockBinding.bind.
      View viewShock = ViewBindings.findChildViewById(rootView, id);
      if (viewShock == null) {
        break missingId;
      }
      // Runs only after view_shock was found, so it is never given null. An exception thrown
      // inside this call propagates directly and does not go through the missing-id path below.
      ViewShockBinding binding_viewShock = ViewShockBinding.bind(viewShock);

      return new DialogShockCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewShock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
