/*
 * Wraps the layout R.layout.c2, whose ConstraintLayout root holds a CommandPromptView and a view
 * with the id R.id.fq. bind finds the prompt first and then that view, and hands the view to
 * ViewSosAlarmBinding.bind so its children are reached through a nested binding. Either id being
 * absent ends in a NullPointerException that names it.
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

public final class DialogSosAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * The second binding object: the view found under R.id.fq is wrapped by ViewSosAlarmBinding, and
   * its children are reached through this field.
   */
  @NonNull
  public final ViewSosAlarmBinding viewSos;

  private DialogSosAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewSosAlarmBinding viewSos) {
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
  public static DialogSosAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosAlarmBinding bind(@NonNull View rootView) {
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
      // Called only after the null check above, so the nested bind always receives a view that
      // exists.
      ViewSosAlarmBinding binding_viewSos = ViewSosAlarmBinding.bind(viewSos);

      return new DialogSosAlarmBinding((ConstraintLayout) rootView, viewPrompt, binding_viewSos);
    }
    // Reached only by break, with id set to whichever of R.id.Lp or R.id.fq was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
