/*
 * Binds dialog_shock_edit, whose ConstraintLayout root holds a CommandPromptView and a view_shock
 * view that is wrapped in a ViewShockEditBinding. Construction always goes through bind, either
 * directly or after one of the inflate overloads creates the views detached from any parent. bind
 * checks view_prompt before view_shock. Only after both are found does it build the nested binding
 * and then this one.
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

public final class DialogShockEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewShockEditBinding viewShock;

  private DialogShockEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewShockEditBinding viewShock) {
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
  public static DialogShockEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated ConstraintLayout because attaching happens separately below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_shock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_shock;
      View viewShock = ViewBindings.findChildViewById(rootView, id);
      if (viewShock == null) {
        break missingId;
      }
      // view_shock is first found as a plain View and only then given to
      // ViewShockEditBinding.bind, so the nested binding is built on a view known to be present.
      ViewShockEditBinding binding_viewShock = ViewShockEditBinding.bind(viewShock);

      return new DialogShockEditBinding((ConstraintLayout) rootView, viewPrompt, binding_viewShock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
