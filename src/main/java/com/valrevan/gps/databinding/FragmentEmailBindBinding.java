/*
 * Binds a sign-in style form layout to fifteen typed view fields under a ConstraintLayout root.
 * inflate builds the layout from R.layout.C2 and passes its root to bind. bind looks up each child
 * by resource id in a fixed order and builds the binding only when every lookup returns a view.
 * The first missing view ends the chain and is reported by its resource name in a
 * NullPointerException. The finished binding exposes each view as a final public field, and
 * getRoot returns the whole tree.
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
 * The private constructor is called only from bind, so every instance comes from a complete,
 * successful set of lookups.
 */
public final class FragmentEmailBindBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnBind;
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
   @NonNull
   public final TextView tvHelp;
   @NonNull
   public final TextView tvRemember;
   @NonNull
   public final RoundCornerView viewAccount;
   @NonNull
   public final RoundCornerView viewCaptcha;
   /**
    * Looked up with R.id.qp, the same id constant the other bindings here use for their
    * NavigationView field; each binding searches only under its own root, so sharing the id across
    * layouts causes no clash.
    */
   @NonNull
   public final NavigationView viewNavigation;
   @NonNull
   public final RoundCornerView viewPsw;

   /**
    * Plain field assignment; non-null holds because bind checks each view before calling this
    * constructor.
    */
   private FragmentEmailBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind, @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtEmail, @NonNull ClearEditText edtPsw, @NonNull ImageView ivCaptcha, @NonNull ImageView ivEmail, @NonNull ImageView ivPsw, @NonNull ImageView ivPswHide, @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvHelp, @NonNull TextView tvRemember, @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewCaptcha, @NonNull NavigationView viewNavigation, @NonNull RoundCornerView viewPsw) {
      this.rootView = rootView;
      this.btnBind = btnBind;
      this.edtCaptcha = edtCaptcha;
      this.edtEmail = edtEmail;
      this.edtPsw = edtPsw;
      this.ivCaptcha = ivCaptcha;
      this.ivEmail = ivEmail;
      this.ivPsw = ivPsw;
      this.ivPswHide = ivPswHide;
      this.tvCaptcha = tvCaptcha;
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
   public static FragmentEmailBindBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentEmailBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here so the returned view is the layout root that bind
      // expects; when attachToParent is true the root is added by hand, and parent must then be
      // non-null.
      View view = inflater.inflate(R.layout.C2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static FragmentEmailBindBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress; if btnBind, edtCaptcha and edtEmail are found but
      // R.id.N2 is absent, id still holds R.id.N2 when control falls through to the throw.
      int id = R.id.E;
      Button btnBind = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnBind != null) {
         // R.id.C2 is in the id class and is a separate constant from the R.layout.C2 that inflate
         // uses, so the shared name links nothing.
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
                              // The cast runs before the null check; a null result passes the cast
                              // and is caught below, while a found view of another class throws
                              // ClassCastException instead.
                              CaptchaTextView tvCaptcha = (CaptchaTextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvCaptcha != null) {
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
                                             NavigationView viewNavigation = (NavigationView)ViewBindings.findChildViewById(rootView, id);
                                             if (viewNavigation != null) {
                                                id = R.id.Mp;
                                                RoundCornerView viewPsw = (RoundCornerView)ViewBindings.findChildViewById(rootView, id);
                                                if (viewPsw != null) {
                                                   // Reached only when all fifteen lookups succeed; the
                                                   // root is cast to ConstraintLayout only at this
                                                   // point, so a root of another type fails here.
                                                   return new FragmentEmailBindBinding((ConstraintLayout)rootView, btnBind, edtCaptcha, edtEmail, edtPsw, ivCaptcha, ivEmail, ivPsw, ivPswHide, tvCaptcha, tvHelp, tvRemember, viewAccount, viewCaptcha, viewNavigation, viewPsw);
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

      // Reached only through a null lookup, never after a successful return; getResourceName turns
      // the int in id into a readable resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
