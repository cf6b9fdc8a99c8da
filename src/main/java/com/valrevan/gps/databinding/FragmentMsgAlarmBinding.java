/*
 * Binds a ConstraintLayout-rooted screen made of an XRecyclerView list and a MsgSearchView search
 * bar to typed fields. inflate creates the tree from a layout resource and hands its root to bind.
 * bind resolves both children by id and throws with the first missing id rather than return a
 * binding with a null field.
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
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.MsgSearchView;

public final class FragmentMsgAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView viewRecycler;

  @NonNull
  public final MsgSearchView viewSearch;

  private FragmentMsgAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView viewRecycler, @NonNull MsgSearchView viewSearch) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.J2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.Pp;
      // findChildViewById searches beneath rootView, so the root's own id is never matched here.
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.Vp;
      MsgSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when both views exist; a root of any type other than ConstraintLayout fails
      // this cast.
      return new FragmentMsgAlarmBinding((ConstraintLayout) rootView, viewRecycler, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
