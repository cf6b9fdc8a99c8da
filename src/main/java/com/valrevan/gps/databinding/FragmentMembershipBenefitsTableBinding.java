/*
 * Binds a ConstraintLayout-rooted screen holding a MembershipBenefitsTableView and a title
 * TextView to typed fields. Inflation and binding are split: inflate builds the tree from a layout
 * resource, and bind resolves both children by id. If either child is absent, bind throws instead
 * of returning a partial binding.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MembershipBenefitsTableView;

public final class FragmentMembershipBenefitsTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MembershipBenefitsTableView tableView;

  @NonNull
  public final TextView tvBenefitsTitle;

  private FragmentMembershipBenefitsTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MembershipBenefitsTableView tableView, @NonNull TextView tvBenefitsTitle) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.tvBenefitsTitle = tvBenefitsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipBenefitsTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipBenefitsTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so root stays the layout's own root. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipBenefitsTableBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ad;
      // The table is checked first, so if both views are absent the error names the table's id,
      // not the title's.
      MembershipBenefitsTableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.ue;
      TextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      // Both lookups have passed here; the cast still requires the root to be a ConstraintLayout.
      return new FragmentMembershipBenefitsTableBinding((ConstraintLayout) rootView, tableView,
          tvBenefitsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
