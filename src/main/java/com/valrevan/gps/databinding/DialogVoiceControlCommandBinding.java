/*
 * Gives typed access to the dialog_voice_control_command layout, which pairs a CommandPromptView
 * with an included layout. Inflation and direct binding meet in bind. bind finds view_prompt
 * first, then view_voice_control, and throws naming whichever is missing first. The included view
 * is wrapped in ViewVoiceControlBinding before the private constructor stores it.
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

public final class DialogVoiceControlCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * The included layout is held as its own binding, so its children come through that object and
   * not through this one.
   */
  @NonNull
  public final ViewVoiceControlBinding viewVoiceControl;

  private DialogVoiceControlCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewVoiceControlBinding viewVoiceControl) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewVoiceControl = viewVoiceControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceControlCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches by hand only when
    // asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_control_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceControlCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Example: if view_prompt is missing, id is still R.id.view_prompt at the break and
    // view_voice_control is never searched. If only view_voice_control is missing, that id is
    // reported instead.
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_voice_control;
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // Runs only once the outer lookup has found the included root. Any checks on its inner
      // children are left to ViewVoiceControlBinding.bind.
      ViewVoiceControlBinding binding_viewVoiceControl = ViewVoiceControlBinding.bind(viewVoiceControl);

      return new DialogVoiceControlCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewVoiceControl);
    }
    // Builds a readable package:type/entry name from the id that broke out, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
