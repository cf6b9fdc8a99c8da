/*
 * Binds layout_health_cards, whose root is a ConstraintLayout holding four CardViews and three
 * TextViews. Both inflate overloads end in bind. bind resolves the seven children in declaration
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot returns the ConstraintLayout itself.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutHealthCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four fields are typed CardView, the type bind asks findChildViewById for. If the layout
   * gives one of these IDs to a view that is not a CardView, the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CardView llPetLocation;

  @NonNull
  public final CardView llPetProfile;

  @NonNull
  public final CardView llPetWellness;

  @NonNull
  public final CardView llRobot;

  @NonNull
  public final TextView tvActiveTimeAborad;

  @NonNull
  public final TextView tvHealthyScore;

  @NonNull
  public final TextView tvPetWellness;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutHealthCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView llPetLocation, @NonNull CardView llPetProfile,
      @NonNull CardView llPetWellness, @NonNull CardView llRobot,
      @NonNull TextView tvActiveTimeAborad, @NonNull TextView tvHealthyScore,
      @NonNull TextView tvPetWellness) {
    this.rootView = rootView;
    this.llPetLocation = llPetLocation;
    this.llPetProfile = llPetProfile;
    this.llPetWellness = llPetWellness;
    this.llRobot = llRobot;
    this.tvActiveTimeAborad = tvActiveTimeAborad;
    this.tvHealthyScore = tvHealthyScore;
    this.tvPetWellness = tvPetWellness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so bind receives the inflated root, not the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_health_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if llRobot is missing, the three earlier card lookups succeed and id is left as
   * R.id.llRobot. The three TextView lookups after it never run, and the message names
   * R.id.llRobot.
   */
  @NonNull
  public static LayoutHealthCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llPetLocation;
      CardView llPetLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPetLocation == null) {
        break missingId;
      }

      id = R.id.llPetProfile;
      CardView llPetProfile = ViewBindings.findChildViewById(rootView, id);
      if (llPetProfile == null) {
        break missingId;
      }

      id = R.id.llPetWellness;
      CardView llPetWellness = ViewBindings.findChildViewById(rootView, id);
      if (llPetWellness == null) {
        break missingId;
      }

      id = R.id.llRobot;
      CardView llRobot = ViewBindings.findChildViewById(rootView, id);
      if (llRobot == null) {
        break missingId;
      }

      id = R.id.tvActiveTimeAborad;
      TextView tvActiveTimeAborad = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTimeAborad == null) {
        break missingId;
      }

      id = R.id.tvHealthyScore;
      TextView tvHealthyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyScore == null) {
        break missingId;
      }

      id = R.id.tvPetWellness;
      TextView tvPetWellness = ViewBindings.findChildViewById(rootView, id);
      if (tvPetWellness == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The layout's root element must be a
      // ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutHealthCardsBinding((ConstraintLayout) rootView, llPetLocation, llPetProfile,
          llPetWellness, llRobot, tvActiveTimeAborad, tvHealthyScore, tvPetWellness);
    }
    // id holds the ID of the lookup that broke out, so the name given is that of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
