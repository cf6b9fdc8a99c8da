/*
 * Wraps the layout R.layout.d2: a ConstraintLayout root with a CommandPromptView and a nested view
 * under R.id.fq, which is wrapped in ViewSosNumBinding. inflate builds the tree and calls bind;
 * bind finds R.id.Lp and then R.id.fq, wraps the second view in its own binding, and throws a
 * NullPointerException naming the first id it cannot find. It has the same shape as the alarm
 * dialog's binding and differs only in the layout and the nested binding type.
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

public final class DialogSosCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * The nested binding for the view under R.id.fq; its child views are reached through this object
   * and not through fields of this class.
   */
  @NonNull
  public final ViewSosNumBinding viewSos;

  private DialogSosCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewSosNumBinding viewSos) {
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
  public static DialogSosCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosCommandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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
      // The view under R.id.fq is found here and then passed to ViewSosNumBinding.bind.
      ViewSosNumBinding binding_viewSos = ViewSosNumBinding.bind(viewSos);

      return new DialogSosCommandBinding((ConstraintLayout) rootView, viewPrompt, binding_viewSos);
    }
    // id holds R.id.Lp or R.id.fq, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
