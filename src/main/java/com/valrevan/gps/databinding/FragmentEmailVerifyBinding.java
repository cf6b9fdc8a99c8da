/*
 * Binds a form layout inflated from R.layout.D2 to sixteen typed view fields under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind, which checks each
 * required child by resource id in a fixed order. It builds the binding only when every lookup
 * succeeds, and it throws a NullPointerException naming the first missing id. The lookups mirror
 * FragmentEmailBindBinding, with btnVerify found through R.id.P0 instead of R.id.E and one extra
 * TextView found through R.id.hg.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerView;

/**
 * bind is the only path to the private constructor, so an instance always holds a complete set of
 * found views.
 */
public final class FragmentEmailVerifyBinding implements ViewBinding {
   /**
    * Kept private and returned by getRoot; it is the view passed to bind, cast to
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnVerify;
   @NonNull
   public final ClearEditText edtCaptcha;
   @NonNull
   public final ClearEditText edtEmail;
   @NonNull
   public final ClearEditText edtPsw;
   @NonNull
   public final ImageView ivCaptcha;
   @NonNull
   public final ImageView ivEmail;
   @NonNull
   public final ImageView ivPsw;
   @NonNull
   public final ImageView ivPswHide;
   @NonNull
   public final CaptchaTextView tvCaptcha;
   /**
    * This field has no counterpart in FragmentEmailBindBinding; its lookup comes between tvCaptcha
    * and tvHelp, so a layout missing both reports R.id.hg.
    */
   @NonNull
   public final TextView tvEmail;
   @NonNull
   public final TextView tvHelp;
   @NonNull
   public final TextView tvRemember;
   @NonNull
   public final RoundCornerView viewAccount;
   @NonNull
   public final RoundCornerView viewCaptcha;
   @NonNull
   public final NavigationView viewNavigation;
   @NonNull
   public final RoundCornerView viewPsw;

   /**
    * Only assigns; the non-null guarantee comes from the checks in bind, not from this
    * constructor.
    */
   private FragmentEmailVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerify, @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtEmail, @NonNull ClearEditText edtPsw, @NonNull ImageView ivCaptcha, @NonNull ImageView ivEmail, @NonNull ImageView ivPsw, @NonNull ImageView ivPswHide, @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvEmail, @NonNull TextView tvHelp, @NonNull TextView tvRemember, @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewCaptcha, @NonNull NavigationView viewNavigation, @NonNull RoundCornerView viewPsw) {
      this.rootView = rootView;
      this.btnVerify = btnVerify;
      this.edtCaptcha = edtCaptcha;
      this.edtEmail = edtEmail;
      this.edtPsw = edtPsw;
      this.ivCaptcha = ivCaptcha;
      this.ivEmail = ivEmail;
      this.ivPsw = ivPsw;
      this.ivPswHide = ivPswHide;
      this.tvCaptcha = tvCaptcha;
      this.tvEmail = tvEmail;
      this.tvHelp = tvHelp;
      this.tvRemember = tvRemember;
      this.viewAccount = viewAccount;
      this.viewCaptcha = viewCaptcha;
      this.viewNavigation = viewNavigation;
      this.viewPsw = viewPsw;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached so that bind receives the layout root; if attachToParent
      // is true it is added afterwards, which requires a non-null parent.
      View view = inflater.inflate(R.layout.D2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static FragmentEmailVerifyBinding bind(@NonNull View rootView) {
      // Each step overwrites id before its lookup, so after a null result id names the failing
      // view; if the first four views exist but R.id.V4 does not, the exception reports R.id.V4.
      int id = R.id.P0;
      Button btnVerify = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnVerify != null) {
         id = R.id.C2;
         ClearEditText edtCaptcha = (ClearEditText)ViewBindings.findChildViewById(rootView, id);
         if (edtCaptcha != null) {
            id = R.id.H2;
            ClearEditText edtEmail = (ClearEditText)ViewBindings.findChildViewById(rootView, id);
            if (edtEmail != null) {
               id = R.id.N2;
               ClearEditText edtPsw = (ClearEditText)ViewBindings.findChildViewById(rootView, id);
               if (edtPsw != null) {
                  id = R.id.V4;
                  ImageView ivCaptcha = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivCaptcha != null) {
                     id = R.id.y5;
                     ImageView ivEmail = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (ivEmail != null) {
                        id = R.id.H6;
                        ImageView ivPsw = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivPsw != null) {
                           id = R.id.J6;
                           ImageView ivPswHide = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (ivPswHide != null) {
                              id = R.id.Pe;
                              CaptchaTextView tvCaptcha = (CaptchaTextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvCaptcha != null) {
                                 id = R.id.hg;
                                 TextView tvEmail = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (tvEmail != null) {
                                    id = R.id.eh;
                                    TextView tvHelp = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvHelp != null) {
                                       id = R.id.ik;
                                       TextView tvRemember = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (tvRemember != null) {
                                          id = R.id.On;
                                          RoundCornerView viewAccount = (RoundCornerView)ViewBindings.findChildViewById(rootView, id);
                                          if (viewAccount != null) {
                                             id = R.id.bo;
                                             RoundCornerView viewCaptcha = (RoundCornerView)ViewBindings.findChildViewById(rootView, id);
                                             if (viewCaptcha != null) {
                                                id = R.id.qp;
                                                // R.id.qp is the same constant used for
                                                // NavigationView in the other bindings here; the
                                                // search stays under this root, so the shared id
                                                // does not mix layouts.
                                                NavigationView viewNavigation = (NavigationView)ViewBindings.findChildViewById(rootView, id);
                                                if (viewNavigation != null) {
                                                   id = R.id.Mp;
                                                   RoundCornerView viewPsw = (RoundCornerView)ViewBindings.findChildViewById(rootView, id);
                                                   if (viewPsw != null) {
                                                      // The root is cast to ConstraintLayout only after
                                                      // all sixteen lookups pass, so a root of the wrong
                                                      // class throws ClassCastException here, not earlier.
                                                      return new FragmentEmailVerifyBinding((ConstraintLayout)rootView, btnVerify, edtCaptcha, edtEmail, edtPsw, ivCaptcha, ivEmail, ivPsw, ivPswHide, tvCaptcha, tvEmail, tvHelp, tvRemember, viewAccount, viewCaptcha, viewNavigation, viewPsw);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when the chain stops at a null lookup; getResourceName converts the int in id
      // into a resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
