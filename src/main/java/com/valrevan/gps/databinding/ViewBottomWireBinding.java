/*
 * Wraps one inflated copy of layout R.layout.i7 and holds typed references to fifteen of its
 * views: three ImageViews, three Guidelines, five TextViews, three nested ConstraintLayouts and a
 * RecyclerView. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass a view they already have straight to bind. bind looks up every view
 * by id before the private constructor runs, so a built instance never holds a null reference; if
 * any view is absent, the call throws instead. getRoot hands back the outer view for placing on
 * screen.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomWireBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * line1 to line3 are looked up like every other view, so each must exist in the layout even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewBottomWireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull Guideline line1,
      @NonNull Guideline line2, @NonNull Guideline line3, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv32,
      @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2,
      @NonNull ConstraintLayout view3, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv32 = tv32;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomWireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no LayoutParams built from a parent, and
    // it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies the LayoutParams. Attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.i7, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomWireBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. For example, if Z4 through Rf resolve but Sf does not, id is R.id.Sf when the throw
    // below runs. Reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.Z4;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.a5;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.b5;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.P8;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.Q8;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.R8;
      Guideline line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.Rf;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.Sf;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.Tf;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.Uf;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.Vf;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.gr;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.hr;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.ir;
      ConstraintLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.Mt;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new ViewBottomWireBinding((ConstraintLayout) rootView, iv1, iv2, iv3, line1, line2,
          line3, tv1, tv2, tv22, tv3, tv32, view1, view2, view3, viewRecycler);
    }
    // Converts the numeric id into its full resource name so that the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
