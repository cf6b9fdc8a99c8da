/*
 * Gives typed access to the root and seven child views of layout R.layout.d0. Both inflate
 * overloads inflate that layout and pass the root to bind. bind resolves the children by id in a
 * fixed order and throws on the first one that is missing, so an instance exists only when every
 * public field is non-null. getRoot returns the top ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PetPostIndicatorView;

public final class ActivityPetPostBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PetPostIndicatorView indicatorView;

  /**
   * 标题栏
   */
  @NonNull
  public final NavigationView nvTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImageCounter;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private; bind is the only caller, and it passes in only views it has already found.
   */
  private ActivityPetPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull PetPostIndicatorView indicatorView, @NonNull NavigationView nvTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvImageCounter,
      @NonNull TextView tvPostTitle, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.nvTitle = nvTitle;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvImageCounter = tvImageCounter;
    this.tvPostTitle = tvPostTitle;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the branch below so it
    // happens exactly once.
    View root = inflater.inflate(R.layout.d0, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPostBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A null lookup breaks out of this block to the throw, with id holding the id that failed;
    // later ids are not tried.
    missingId: {
      id = R.id.c4;
      // The cast throws ClassCastException if the view under this id is not a
      // PetPostIndicatorView.
      PetPostIndicatorView indicatorView = (PetPostIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ka;
      NavigationView nvTitle = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (nvTitle == null) {
        break missingId;
      }

      id = R.id.ae;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.jf;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.qh;
      TextView tvImageCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageCounter == null) {
        break missingId;
      }

      id = R.id.Gj;
      TextView tvPostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.Nq;
      // A view under this id that is not a ViewPager2 fails the cast here, before any caller can
      // use it.
      ViewPager2 vpImages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityPetPostBinding((ConstraintLayout) rootView, indicatorView, nvTitle,
          tvAddress, tvContent, tvImageCounter, tvPostTitle, vpImages);
    }
    // Example: if the first six views are present and nothing has id R.id.Nq, id equals R.id.Nq
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
