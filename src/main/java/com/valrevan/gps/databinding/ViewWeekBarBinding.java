/*
 * Binds a layout whose root is MyWeekBarView and which holds seven TextViews, exposed as item1 to
 * item7 in lookup order. inflate inflates the layout, optionally adds it to a parent and delegates
 * to bind; bind can also be called on an existing view tree. The binding only stores references
 * and sets no text or listeners, so filling the seven cells is left to the caller.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.data.MyWeekBarView;

/**
 * 一周7天
 */
public final class ViewWeekBarBinding implements ViewBinding {
  /**
   * Typed as MyWeekBarView so callers get the custom view from getRoot without casting.
   */
  @NonNull
  private final MyWeekBarView rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView item7;

  private ViewWeekBarBinding(@NonNull MyWeekBarView rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView item5, @NonNull TextView item6, @NonNull TextView item7) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
  }

  @Override
  @NonNull
  public MyWeekBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the single-argument overload passes
    // a null parent with false, so it never attaches.
    View root = inflater.inflate(R.layout.D6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekBarBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run from item1 to item7. The first one that returns null leaves its id in
    // id and jumps to the error path, so only that view is named even if later ones are missing
    // too.
    missingId: {
      id = R.id.d4;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.e4;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.g4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast fails if the root of the view passed
      // in is not a MyWeekBarView.
      return new ViewWeekBarBinding((MyWeekBarView) rootView, item1, item2, item3, item4, item5,
          item6, item7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
