/*
 * Binds a ConstraintLayout-rooted dialog layout to six required children: a Button, an
 * ImageButton, a LinearLayout, a RecyclerView and two TextViews. bind resolves them in that order
 * after either inflate overload and calls the private constructor only when all six exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogDeviceAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvContent;

  private DialogDeviceAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView topTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ibClose = ibClose;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.topTitle = topTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent is honoured by the addView below, so true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAdjustBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error report below.
    int id;
    missingId: {
      // Each lookup overwrites id before running, so a break carries out the id just searched for;
      // with the Button and ImageButton present but the LinearLayout absent, the message names the
      // LinearLayout's id.
      id = R.id.u;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.O3;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.C9;
      // llTop is found as a child in its own right, and topTitle and tvContent are also looked up
      // from rootView, so each must sit below the root whether or not it is inside llTop.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.Bb;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wd;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.jf;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed; a different root
      // type throws ClassCastException here.
      return new DialogDeviceAdjustBinding((ConstraintLayout) rootView, btOk, ibClose, llTop,
          recyclerView, topTitle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
