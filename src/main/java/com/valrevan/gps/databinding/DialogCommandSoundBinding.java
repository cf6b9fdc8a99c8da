/*
 * Binds a layout whose root is a CommandDialogSoundView, with no child views exposed. Both inflate
 * overloads funnel into bind, which rejects a null root and casts it to that type.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandDialogSoundView;

public final class DialogCommandSoundBinding implements ViewBinding {
  @NonNull
  private final CommandDialogSoundView rootView;

  private DialogCommandSoundBinding(@NonNull CommandDialogSoundView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommandDialogSoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's layout params; attaching is left to addView below,
    // which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandSoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CommandDialogSoundView fails this cast with ClassCastException.
    return new DialogCommandSoundBinding((CommandDialogSoundView) rootView);
  }
}
