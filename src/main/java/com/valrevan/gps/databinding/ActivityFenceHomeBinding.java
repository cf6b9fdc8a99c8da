/*
 * Binds the views of the activity_fence_home layout, whose root must be a ConstraintLayout, to
 * typed final fields so callers reach each widget without repeated id lookups. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent themselves when asked,
 * and pass the root to bind. bind looks up each required child by id in a fixed order and builds a
 * nested FenceCircleGoogleCentreBinding from the view with id flag. It calls the private
 * constructor only when every lookup succeeded; otherwise it throws, naming the first id that was
 * not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Every public
 * field is final and set once in the constructor, so a binding always refers to the one view tree
 * it was bound from; a newly inflated tree needs a new binding from bind.
 */
public final class ActivityFenceHomeBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. bind obtains it by casting the view it was
     * given, so this is that view itself and is never searched for by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btEdit;

    @NonNull
    public final Button btNew;

    @NonNull
    public final CheckBox cbSatellite;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * Declared as a LinearLayout, and bind casts to the same type, so the element with id cl_data
     * in the layout must be a LinearLayout or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout clData;

    @NonNull
    public final ConstraintLayout clEdit;

    @NonNull
    public final CoordinatorLayout clView;

    @NonNull
    public final EditText etName;

    /**
     * Not a raw view: this holds the binding that FenceCircleGoogleCentreBinding.bind produced
     * from the child with id flag, so the views under flag are reached through that binding rather
     * than through fields of this class.
     */
    @NonNull
    public final FenceCircleGoogleCentreBinding flag;

    @NonNull
    public final ImageButton ibCircle;

    @NonNull
    public final ImageButton ibDelete;

    @NonNull
    public final ImageButton ibPolygon;

    @NonNull
    public final ImageView imageZoomIn;

    @NonNull
    public final ImageView imageZoomOut;

    @NonNull
    public final ImageView ivBack;

    /**
     * line1, line2, line3 and slideIndicate are typed as plain View, so bind stores them without a
     * cast and accepts any view class at those ids.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final ConstraintLayout llBack;

    @NonNull
    public final LinearLayout llBt;

    @NonNull
    public final LinearLayout llCircleOperate;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final RadioButton rbDangerous;

    @NonNull
    public final RadioButton rbDataDangerous;

    @NonNull
    public final RadioButton rbDataSecure;

    @NonNull
    public final RadioButton rbSecure;

    @NonNull
    public final RadioGroup rgData;

    @NonNull
    public final RadioGroup rgStatus;

    @NonNull
    public final SeekBar seekbarRadius;

    @NonNull
    public final View slideIndicate;

    /**
     * This is the appcompat SwitchCompat, not android.widget.Switch; the cast in bind requires the
     * element with id switch_compat to be a SwitchCompat or a subclass.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final TextView tvEmptyHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShape;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSwitch;

    /**
     * Typed as FrameLayout. Changing the class of the element with id view_pager in the layout
     * means changing this field, the matching constructor parameter and the cast in bind together.
     */
    @NonNull
    public final FrameLayout viewPager;

    /**
     * Private and called only from bind, so every instance has all of its references non-null.
     * Parameters are positional and several share a type (four RadioButtons, five TextViews, four
     * plain Views). Swapping two such arguments in bind's call still compiles but ties fields to
     * the wrong widgets.
     */
    private ActivityFenceHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btEdit,
                                     @NonNull Button btNew, @NonNull CheckBox cbSatellite, @NonNull ConstraintLayout clBottom,
                                     @NonNull LinearLayout clData, @NonNull ConstraintLayout clEdit,
                                     @NonNull CoordinatorLayout clView, @NonNull EditText etName,
                                     @NonNull FenceCircleGoogleCentreBinding flag, @NonNull ImageButton ibCircle,
                                     @NonNull ImageButton ibDelete, @NonNull ImageButton ibPolygon,
                                     @NonNull ImageView imageZoomIn, @NonNull ImageView imageZoomOut,
                                     @NonNull ImageView ivBack, @NonNull View line1, @NonNull View line2,
                                     @NonNull View line3, @NonNull ConstraintLayout llBack, @NonNull LinearLayout llBt,
                                     @NonNull LinearLayout llCircleOperate, @NonNull LinearLayout llOperate,
                                     @NonNull RadioButton rbDangerous, @NonNull RadioButton rbDataDangerous,
                                     @NonNull RadioButton rbDataSecure, @NonNull RadioButton rbSecure,
                                     @NonNull RadioGroup rgData, @NonNull RadioGroup rgStatus,
                                     @NonNull SeekBar seekbarRadius, @NonNull View slideIndicate,
                                     @NonNull SwitchCompat switchCompat, @NonNull TextView tvEmptyHint,
                                     @NonNull TextView tvName, @NonNull TextView tvShape, @NonNull TextView tvStatus,
                                     @NonNull TextView tvSwitch, @NonNull FrameLayout viewPager) {
        // Only assigns fields; no listener, text or state is set up here, so widget setup happens
        // after bind returns.
        this.rootView = rootView;
        this.btEdit = btEdit;
        this.btNew = btNew;
        this.cbSatellite = cbSatellite;
        this.clBottom = clBottom;
        this.clData = clData;
        this.clEdit = clEdit;
        this.clView = clView;
        this.etName = etName;
        this.flag = flag;
        this.ibCircle = ibCircle;
        this.ibDelete = ibDelete;
        this.ibPolygon = ibPolygon;
        this.imageZoomIn = imageZoomIn;
        this.imageZoomOut = imageZoomOut;
        this.ivBack = ivBack;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llBack = llBack;
        this.llBt = llBt;
        this.llCircleOperate = llCircleOperate;
        this.llOperate = llOperate;
        this.rbDangerous = rbDangerous;
        this.rbDataDangerous = rbDataDangerous;
        this.rbDataSecure = rbDataSecure;
        this.rbSecure = rbSecure;
        this.rgData = rgData;
        this.rgStatus = rgStatus;
        this.seekbarRadius = seekbarRadius;
        this.slideIndicate = slideIndicate;
        this.switchCompat = switchCompat;
        this.tvEmptyHint = tvEmptyHint;
        this.tvName = tvName;
        this.tvShape = tvShape;
        this.tvStatus = tvStatus;
        this.tvSwitch = tvSwitch;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, cast to ConstraintLayout; for a binding made by inflate
        // this is the newly inflated layout root.
        return this.rootView;
    }

    @NonNull
    public static ActivityFenceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // stays detached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenceHomeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root rather than the
        // parent, which bind needs for its root cast. A non-null parent still supplies layout
        // params for the root.
        View v = layoutInflater.inflate(R.layout.activity_fence_home, parent, false);

        // When attachToParent is true, the root is added here after inflation; parent must then be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(v);
        }
        // bind runs after the view may already have been added to parent, so if a lookup fails
        // there the exception propagates while the inflated tree stays attached.
        return bind(v);
    }

    /**
     * Accepts a view inflated elsewhere as long as its tree has the expected ids and view classes.
     * The lookups form a chain of nested null checks: success returns from the innermost block,
     * and any failure falls through every closing brace to the single throw at the end.
     */
    @NonNull
    public static ActivityFenceHomeBinding bind(@NonNull View v) {
        // Each required child is looked up in turn; the last id tried is reported when one is missing
        int id = R.id.bt_edit;
        // ViewBindings.findChildViewById returns null when no view below v has the id. Casting
        // null succeeds, so absence is caught by the null check that follows. A view that is
        // present but of another class fails the cast with ClassCastException instead of the
        // missing-view message.
        Button btEdit = (Button) ViewBindings.findChildViewById(v, id);
        // Each if encloses the rest of the chain, so later ids are searched only while every
        // earlier one was found, and at most one null is ever seen per call.
        if (btEdit != null) {

            id = R.id.bt_new;
            Button btNew = (Button) ViewBindings.findChildViewById(v, id);
            if (btNew != null) {

                id = R.id.cb_satellite;
                CheckBox cbSatellite = (CheckBox) ViewBindings.findChildViewById(v, id);
                if (cbSatellite != null) {

                    id = R.id.cl_bottom;
                    ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                    if (clBottom != null) {

                        id = R.id.cl_data;
                        // Cast to LinearLayout to match the field, unlike the ConstraintLayout
                        // casts used for cl_bottom and cl_edit; the layout element must agree with
                        // whichever type each field declares.
                        LinearLayout clData = (LinearLayout) ViewBindings.findChildViewById(v, id);
                        if (clData != null) {

                            id = R.id.cl_edit;
                            ConstraintLayout clEdit = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                            if (clEdit != null) {

                                id = R.id.cl_view;
                                CoordinatorLayout clView = (CoordinatorLayout) ViewBindings.findChildViewById(v, id);
                                if (clView != null) {

                                    id = R.id.et_name;
                                    EditText etName = (EditText) ViewBindings.findChildViewById(v, id);
                                    if (etName != null) {

                                        id = R.id.flag;
                                        // Looked up as a plain View because it is handed whole to
                                        // FenceCircleGoogleCentreBinding.bind rather than stored
                                        // here.
                                        View flagView = ViewBindings.findChildViewById(v, id);
                                        if (flagView != null) {

                                            // The nested binding is built before ib_circle is
                                            // looked up. If FenceCircleGoogleCentreBinding.bind
                                            // throws, that exception propagates instead of this
                                            // method's missing-view message, and no later id is
                                            // checked.
                                            FenceCircleGoogleCentreBinding centreBinding = FenceCircleGoogleCentreBinding.bind(flagView);
                                            id = R.id.ib_circle;
                                            ImageButton ibCircle = (ImageButton) ViewBindings.findChildViewById(v, id);
                                            if (ibCircle != null) {

                                                id = R.id.ib_delete;
                                                ImageButton ibDelete = (ImageButton) ViewBindings.findChildViewById(v, id);
                                                if (ibDelete != null) {

                                                    id = R.id.ib_polygon;
                                                    ImageButton ibPolygon = (ImageButton) ViewBindings.findChildViewById(v, id);
                                                    if (ibPolygon != null) {

                                                        id = R.id.image_zoom_in;
                                                        ImageView imageZoomIn = (ImageView) ViewBindings.findChildViewById(v, id);
                                                        if (imageZoomIn != null) {

                                                            id = R.id.image_zoom_out;
                                                            ImageView imageZoomOut = (ImageView) ViewBindings.findChildViewById(v, id);
                                                            if (imageZoomOut != null) {

                                                                id = R.id.iv_back;
                                                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(v, id);
                                                                if (ivBack != null) {

                                                                    id = R.id.line1;
                                                                    // No cast is applied to line1, line2 or line3, so
                                                                    // these lookups can fail only when the view is
                                                                    // absent, never because of its class.
                                                                    View line1 = ViewBindings.findChildViewById(v, id);
                                                                    if (line1 != null) {

                                                                        id = R.id.line2;
                                                                        View line2 = ViewBindings.findChildViewById(v, id);
                                                                        if (line2 != null) {

                                                                            id = R.id.line3;
                                                                            View line3 = ViewBindings.findChildViewById(v, id);
                                                                            if (line3 != null) {

                                                                                id = R.id.ll_back;
                                                                                ConstraintLayout llBack = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                                                                                if (llBack != null) {

                                                                                    id = R.id.ll_bt;
                                                                                    LinearLayout llBt = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                                                    if (llBt != null) {

                                                                                        id = R.id.ll_circle_operate;
                                                                                        LinearLayout llCircleOperate = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                                                        if (llCircleOperate != null) {

                                                                                            id = R.id.ll_operate;
                                                                                            LinearLayout llOperate = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                                                            if (llOperate != null) {

                                                                                                id = R.id.rb_dangerous;
                                                                                                RadioButton rbDangerous = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                                                // Radio buttons and their groups are found
                                                                                                // independently by id, and nothing here ties a
                                                                                                // button to a group. Moving a button to another
                                                                                                // group in the layout needs no change in this class,
                                                                                                // as long as its id and class stay the same.
                                                                                                if (rbDangerous != null) {

                                                                                                    id = R.id.rb_data_dangerous;
                                                                                                    RadioButton rbDataDangerous = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                                                    if (rbDataDangerous != null) {

                                                                                                        id = R.id.rb_data_secure;
                                                                                                        RadioButton rbDataSecure = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                                                        if (rbDataSecure != null) {

                                                                                                            id = R.id.rb_secure;
                                                                                                            RadioButton rbSecure = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                                                            if (rbSecure != null) {

                                                                                                                id = R.id.rg_data;
                                                                                                                RadioGroup rgData = (RadioGroup) ViewBindings.findChildViewById(v, id);
                                                                                                                if (rgData != null) {

                                                                                                                    id = R.id.rg_status;
                                                                                                                    RadioGroup rgStatus = (RadioGroup) ViewBindings.findChildViewById(v, id);
                                                                                                                    if (rgStatus != null) {

                                                                                                                        id = R.id.seekbar_radius;
                                                                                                                        SeekBar seekbarRadius = (SeekBar) ViewBindings.findChildViewById(v, id);
                                                                                                                        if (seekbarRadius != null) {

                                                                                                                            id = R.id.slide_indicate;
                                                                                                                            View slideIndicate = ViewBindings.findChildViewById(v, id);
                                                                                                                            if (slideIndicate != null) {

                                                                                                                                // A layout element of a different class than
                                                                                                                                // SwitchCompat would pass the null check only after
                                                                                                                                // failing this cast, so it surfaces as
                                                                                                                                // ClassCastException.
                                                                                                                                id = R.id.switch_compat;
                                                                                                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(v, id);
                                                                                                                                if (switchCompat != null) {

                                                                                                                                    id = R.id.tv_empty_hint;
                                                                                                                                    TextView tvEmptyHint = (TextView) ViewBindings.findChildViewById(v, id);
                                                                                                                                    if (tvEmptyHint != null) {

                                                                                                                                        id = R.id.tv_name;
                                                                                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(v, id);
                                                                                                                                        if (tvName != null) {

                                                                                                                                            id = R.id.tv_shape;
                                                                                                                                            TextView tvShape = (TextView) ViewBindings.findChildViewById(v, id);
                                                                                                                                            if (tvShape != null) {

                                                                                                                                                id = R.id.tv_status;
                                                                                                                                                TextView tvStatus = (TextView) ViewBindings.findChildViewById(v, id);
                                                                                                                                                if (tvStatus != null) {

                                                                                                                                                    id = R.id.tv_switch;
                                                                                                                                                    TextView tvSwitch = (TextView) ViewBindings.findChildViewById(v, id);
                                                                                                                                                    if (tvSwitch != null) {

                                                                                                                                                        // Last lookup in the chain. Adding a required view
                                                                                                                                                        // means adding another id assignment, lookup and
                                                                                                                                                        // null check nested inside this block, plus a field
                                                                                                                                                        // and a constructor parameter in matching position.
                                                                                                                                                        id = R.id.view_pager;
                                                                                                                                                        FrameLayout viewPager = (FrameLayout) ViewBindings.findChildViewById(v, id);
                                                                                                                                                        if (viewPager != null) {

                                                                                                                                                            // Reached only when all 37 child lookups returned
                                                                                                                                                            // non-null. The root cast happens here, after the
                                                                                                                                                            // searches, so a root of the wrong class raises
                                                                                                                                                            // ClassCastException only once every child has been
                                                                                                                                                            // found.
                                                                                                                                                            return new ActivityFenceHomeBinding((ConstraintLayout) v, btEdit,
                                                                                                                                                                    btNew, cbSatellite, clBottom, clData, clEdit, clView, etName,
                                                                                                                                                                    centreBinding, ibCircle, ibDelete, ibPolygon, imageZoomIn,
                                                                                                                                                                    imageZoomOut, ivBack, line1, line2, line3, llBack, llBt,
                                                                                                                                                                    llCircleOperate, llOperate, rbDangerous, rbDataDangerous,
                                                                                                                                                                    rbDataSecure, rbSecure, rgData, rgStatus, seekbarRadius,
                                                                                                                                                                    slideIndicate, switchCompat, tvEmptyHint, tvName, tvShape,
                                                                                                                                                                    tvStatus, tvSwitch, viewPager);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds that lookup's id because each id is
        // assigned just before its search. Example: if every view up to tv_status exists but
        // tv_switch is missing, id is R.id.tv_switch, and getResourceName turns it into a name of
        // the form package:id/tv_switch for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
