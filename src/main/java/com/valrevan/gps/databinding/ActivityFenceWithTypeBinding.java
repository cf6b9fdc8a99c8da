/*
 * Inflates or wraps one layout resource and resolves 29 of its child views by ID into public final
 * fields. This gives callers typed references to buttons, text fields, image views, layouts, radio
 * buttons, a switch and several project widgets. Control flows one way: either inflate overload
 * produces the root view and hands it to bind. bind performs every lookup before calling the
 * private constructor, so an instance exists only when all 29 views were found. The root itself
 * stays private and is reached through getRoot. The static methods keep no state of their own, so
 * each call builds fresh references against the root it is given.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.FenceView;
import com.valrevan.gps.widget.MapDelegateView;

/**
 * Holds only final references, so a binding never points at different views after construction; a
 * new root needs a new call to bind or inflate.
 */
public final class ActivityFenceWithTypeBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and cast to ConstraintLayout there; callers reach it
     * through getRoot rather than a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ClearEditText etName;

    @NonNull
    public final ClearEditText etSearch;

    /**
     * Declared with a project widget type; bind assigns whatever view carries its ID to this type,
     * so a view of another class under that ID fails with a ClassCastException rather than a null.
     */
    @NonNull
    public final FenceView fenceView;

    @NonNull
    public final ImageButton ibLocationPet;

    @NonNull
    public final ImageButton ibLocationSelf;

    @NonNull
    public final ImageButton ibMapType;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final LinearLayout llActive;

    /**
     * Declared as ConstraintLayout, unlike the LinearLayout fields around it, so the view under
     * its ID must be a ConstraintLayout for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout llBack;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llFenceType;

    @NonNull
    public final LinearLayout llShape;

    @NonNull
    public final LinearLayout llType;

    /**
     * rbCircle, rbPolygon and rbSquare are bound as fields separate from rgType; the binding only
     * holds the references and sets no checked state or listener on any of them.
     */
    @NonNull
    public final RadioButton rbCircle;

    @NonNull
    public final RadioButton rbPolygon;

    @NonNull
    public final RadioButton rbSquare;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final LinearLayout rlLocation;

    /**
     * SwitchCompat comes from AppCompat, so the view under this ID must be that class or a
     * subclass, not the platform Switch, which does not extend it.
     */
    @NonNull
    public final SwitchCompat scActive;

    @NonNull
    public final AddressTextView tvAddress;

    @NonNull
    public final TextView tvFenceType;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvNoEntryZone;

    @NonNull
    public final TextView tvOrdinary;

    /**
     * The last view bind looks up; finding it is what finally allows construction.
     */
    @NonNull
    public final MapDelegateView viewMap;

    /**
     * Private, so the only way to get an instance is through bind; it does no checks of its own
     * because bind has already rejected every null, and the parameter order matches the order bind
     * resolves the views.
     */
    private ActivityFenceWithTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
                                         @NonNull TextView btnSave, @NonNull ClearEditText etName,
                                         @NonNull ClearEditText etSearch, @NonNull FenceView fenceView,
                                         @NonNull ImageButton ibLocationPet, @NonNull ImageButton ibLocationSelf,
                                         @NonNull ImageButton ibMapType, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
                                         @NonNull LinearLayout llActive, @NonNull ConstraintLayout llBack,
                                         @NonNull LinearLayout llBottom, @NonNull LinearLayout llFenceType,
                                         @NonNull LinearLayout llShape, @NonNull LinearLayout llType,
                                         @NonNull RadioButton rbCircle, @NonNull RadioButton rbPolygon,
                                         @NonNull RadioButton rbSquare, @NonNull RadioGroup rgType,
                                         @NonNull LinearLayout rlLocation, @NonNull SwitchCompat scActive,
                                         @NonNull AddressTextView tvAddress, @NonNull TextView tvFenceType,
                                         @NonNull TextView tvHome, @NonNull TextView tvNoEntryZone,
                                         @NonNull TextView tvOrdinary, @NonNull MapDelegateView viewMap) {
        // Each field is assigned exactly once here, as Java requires for final fields, so the
        // references stay fixed to the views found at bind time even if the tree changes later.
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.etName = etName;
        this.etSearch = etSearch;
        this.fenceView = fenceView;
        this.ibLocationPet = ibLocationPet;
        this.ibLocationSelf = ibLocationSelf;
        this.ibMapType = ibMapType;
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.llActive = llActive;
        this.llBack = llBack;
        this.llBottom = llBottom;
        this.llFenceType = llFenceType;
        this.llShape = llShape;
        this.llType = llType;
        this.rbCircle = rbCircle;
        this.rbPolygon = rbPolygon;
        this.rbSquare = rbSquare;
        this.rgType = rgType;
        this.rlLocation = rlLocation;
        this.scActive = scActive;
        this.tvAddress = tvAddress;
        this.tvFenceType = tvFenceType;
        this.tvHome = tvHome;
        this.tvNoEntryZone = tvNoEntryZone;
        this.tvOrdinary = tvOrdinary;
        this.viewMap = viewMap;
    }

    /**
     * Returns the same root object given to bind, typed as ConstraintLayout so callers get that
     * type without a cast even though ViewBinding only promises a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; with no parent available, the
     * inflater builds no layout params for the root, and the root is not added to any view group.
     */
    @NonNull
    public static ActivityFenceWithTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly; when false, parent may be null.
     */
    @NonNull
    public static ActivityFenceWithTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag so the inflater returns the layout root itself
        // rather than parent; parent is still given so the root's layout params are built for that
        // parent's type.
        View root = inflater.inflate(R.layout.y, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, adds the root to parent exactly once while the
            // returned binding still wraps the root, not parent.
            parent.addView(root);
        }
        // bind throws if any required view is missing; when attachToParent was true, the root has
        // already been added to parent by then.
        return bind(root);
    }

    /**
     * Resolves the 29 views in a fixed order, each nested one level deeper than the last; the
     * first lookup that returns null stops the chain and control drops to the exception at the
     * end, so a binding is returned only when every view exists.
     */
    @NonNull
    public static ActivityFenceWithTypeBinding bind(@NonNull View rootView) {
        // Declared outside the nested blocks and overwritten before each lookup, so after a failed
        // lookup it still holds the ID that was just searched for.
        int id;
        id = R.id.Q;
        // findChildViewById returns null when no descendant of rootView has the ID; the result is
        // cast to the declared type on assignment, so a view of the wrong class throws
        // ClassCastException here instead of reaching the null check.
        TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            id = R.id.C0;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.Y2;
                ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
                if (etName != null) {
                    id = R.id.b3;
                    ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
                    if (etSearch != null) {
                        id = R.id.d3;
                        // Same lookup pattern for a project widget; the view under this ID must be
                        // a FenceView or a subclass of it.
                        FenceView fenceView = ViewBindings.findChildViewById(rootView, id);
                        if (fenceView != null) {
                            id = R.id.Q3;
                            ImageButton ibLocationPet = ViewBindings.findChildViewById(rootView, id);
                            if (ibLocationPet != null) {
                                id = R.id.R3;
                                ImageButton ibLocationSelf = ViewBindings.findChildViewById(rootView, id);
                                if (ibLocationSelf != null) {
                                    id = R.id.S3;
                                    ImageButton ibMapType = ViewBindings.findChildViewById(rootView, id);
                                    if (ibMapType != null) {
                                        id = R.id.F4;
                                        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                        if (ivBack != null) {
                                            id = R.id.A5;
                                            ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
                                            if (ivEnd != null) {
                                                id = R.id.b7;
                                                ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
                                                if (ivStart != null) {
                                                    id = R.id.Z7;
                                                    LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
                                                    if (llActive != null) {
                                                        id = R.id.d8;
                                                        // Here the found view must be a ConstraintLayout,
                                                        // matching the field's declared type.
                                                        ConstraintLayout llBack = ViewBindings.findChildViewById(rootView, id);
                                                        if (llBack != null) {
                                                            id = R.id.g8;
                                                            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                                                            if (llBottom != null) {
                                                                id = R.id.x8;
                                                                LinearLayout llFenceType = ViewBindings.findChildViewById(rootView, id);
                                                                if (llFenceType != null) {
                                                                    id = R.id.m9;
                                                                    LinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llShape != null) {
                                                                        id = R.id.I9;
                                                                        LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llType != null) {
                                                                            id = R.id.fb;
                                                                            RadioButton rbCircle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rbCircle != null) {
                                                                                id = R.id.nb;
                                                                                RadioButton rbPolygon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rbPolygon != null) {
                                                                                    id = R.id.pb;
                                                                                    RadioButton rbSquare = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rbSquare != null) {
                                                                                        id = R.id.Kb;
                                                                                        // The group is looked up after its three radio
                                                                                        // buttons; this order only decides which missing ID
                                                                                        // is reported when several are absent.
                                                                                        RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rgType != null) {
                                                                                            id = R.id.Sb;
                                                                                            LinearLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rlLocation != null) {
                                                                                                id = R.id.sc;
                                                                                                SwitchCompat scActive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scActive != null) {
                                                                                                    id = R.id.ae;
                                                                                                    AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvAddress != null) {
                                                                                                        id = R.id.Dg;
                                                                                                        TextView tvFenceType = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvFenceType != null) {
                                                                                                            id = R.id.mh;
                                                                                                            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvHome != null) {
                                                                                                                id = R.id.Ji;
                                                                                                                TextView tvNoEntryZone = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNoEntryZone != null) {
                                                                                                                    id = R.id.bj;
                                                                                                                    TextView tvOrdinary = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvOrdinary != null) {
                                                                                                                        id = R.id.lp;
                                                                                                                        // Last lookup; reaching the constructor call below
                                                                                                                        // means all 29 null checks passed.
                                                                                                                        MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (viewMap != null) {
                                                                                                                            // rootView is cast to ConstraintLayout only at this
                                                                                                                            // point, so a root of another type fails with
                                                                                                                            // ClassCastException after all child views were
                                                                                                                            // already found.
                                                                                                                            return new ActivityFenceWithTypeBinding((ConstraintLayout) rootView, btnDelete, btnSave,
                                                                                                                                    etName, etSearch, fenceView, ibLocationPet, ibLocationSelf, ibMapType, ivBack, ivEnd,
                                                                                                                                    ivStart, llActive, llBack, llBottom, llFenceType, llShape, llType, rbCircle, rbPolygon,
                                                                                                                                    rbSquare, rgType, rlLocation, scActive, tvAddress, tvFenceType, tvHome, tvNoEntryZone,
                                                                                                                                    tvOrdinary, viewMap);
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
        // Reached only when a lookup returned null, so id names the missing view. For example, if
        // btnDelete and btnSave are found but etName is not, id still holds the etName ID, and
        // getResourceName turns it into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the resource name, never
        // as null fields on a returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
