/*
 * Gives typed, direct access to the views of the fragment_pet layout. The layout is either
 * inflated through inflate, which then hands its root to bind, or an already inflated view is
 * passed straight to bind. bind looks up every child view by id in a fixed order and either builds
 * an instance holding all of them or throws at the first one it cannot find. An instance therefore
 * never exists with a missing view, and callers reach views through the public final fields and
 * getRoot instead of calling findViewById themselves.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

/**
 * Instances are immutable and are only made inside bind, so every field is set once and none is
 * null. The class keeps no state beyond these references and does not change the views itself.
 */
public final class FragmentPetBinding implements ViewBinding {

    /**
     * Holds the same object that bind received, cast to ConstraintLayout. If the layout's
     * outermost element is some other type, the cast in bind throws ClassCastException instead of
     * returning a binding. getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView, so the view found under iv_edit must be an ImageView or a subclass.
     * Otherwise the assignment in bind fails with ClassCastException, because findChildViewById
     * returns a generic type that is checked only where it is assigned.
     */
    @NonNull
    public final ImageView ivEdit;

    /**
     * Declared with the RoundedImageView class from the makeramen library rather than plain
     * ImageView. The view under iv_portrait must be exactly that class or a subclass, or bind
     * fails with a cast error.
     */
    @NonNull
    public final RoundedImageView ivPortrait;

    /**
     * TextViews come mostly in pairs such as tvBirthday and tvBirthdayInfo, each bound to its own
     * id. tvIntroduce, tvLength2, tvSelf and tvShare have no Info partner.
     */
    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayInfo;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCategoryInfo;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvHeightInfo;

    @NonNull
    public final TextView tvIntroduce;

    @NonNull
    public final TextView tvLength1;

    @NonNull
    public final TextView tvLength1Info;

    @NonNull
    public final TextView tvLength2;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvSelf;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSexInfo;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeInfo;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightInfo;

    /**
     * The RelativeLayout fields are bound under ids prefixed view_. Their elements must be
     * RelativeLayout or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final RelativeLayout viewBirthday;

    @NonNull
    public final RelativeLayout viewCategory;

    @NonNull
    public final RelativeLayout viewHeight;

    /**
     * Typed as plain View, so any view class under view_height_line is accepted and no cast can
     * fail here. viewLength1Line works the same way.
     */
    @NonNull
    public final View viewHeightLine;

    @NonNull
    public final RelativeLayout viewLength1;

    @NonNull
    public final View viewLength1Line;

    @NonNull
    public final RelativeLayout viewLength2;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final RelativeLayout viewSex;

    @NonNull
    public final RelativeLayout viewType;

    @NonNull
    public final RelativeLayout viewWeight;

    /**
     * Private, so bind is the only way to get an instance, and each argument it receives has
     * already passed a null check there. The parameter order has to match the argument list in the
     * call inside bind exactly. Every field except rootView is a View subclass, so swapping two
     * parameters of the same type would compile but wire the wrong views.
     */
    private FragmentPetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit, @NonNull RoundedImageView ivPortrait, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayInfo, @NonNull TextView tvCategory, @NonNull TextView tvCategoryInfo, @NonNull TextView tvHeight, @NonNull TextView tvHeightInfo, @NonNull TextView tvIntroduce, @NonNull TextView tvLength1, @NonNull TextView tvLength1Info, @NonNull TextView tvLength2, @NonNull TextView tvName, @NonNull TextView tvNameInfo, @NonNull TextView tvSelf, @NonNull TextView tvSex, @NonNull TextView tvSexInfo, @NonNull TextView tvShare, @NonNull TextView tvType, @NonNull TextView tvTypeInfo, @NonNull TextView tvWeight, @NonNull TextView tvWeightInfo, @NonNull RelativeLayout viewBirthday, @NonNull RelativeLayout viewCategory, @NonNull RelativeLayout viewHeight, @NonNull View viewHeightLine, @NonNull RelativeLayout viewLength1, @NonNull View viewLength1Line, @NonNull RelativeLayout viewLength2, @NonNull RelativeLayout viewName, @NonNull RelativeLayout viewSex, @NonNull RelativeLayout viewType, @NonNull RelativeLayout viewWeight) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivPortrait = ivPortrait;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvCategory = tvCategory;
        this.tvCategoryInfo = tvCategoryInfo;
        this.tvHeight = tvHeight;
        this.tvHeightInfo = tvHeightInfo;
        this.tvIntroduce = tvIntroduce;
        this.tvLength1 = tvLength1;
        this.tvLength1Info = tvLength1Info;
        this.tvLength2 = tvLength2;
        this.tvName = tvName;
        this.tvNameInfo = tvNameInfo;
        this.tvSelf = tvSelf;
        this.tvSex = tvSex;
        this.tvSexInfo = tvSexInfo;
        this.tvShare = tvShare;
        this.tvType = tvType;
        this.tvTypeInfo = tvTypeInfo;
        this.tvWeight = tvWeight;
        this.tvWeightInfo = tvWeightInfo;
        this.viewBirthday = viewBirthday;
        this.viewCategory = viewCategory;
        this.viewHeight = viewHeight;
        this.viewHeightLine = viewHeightLine;
        this.viewLength1 = viewLength1;
        this.viewLength1Line = viewLength1Line;
        this.viewLength2 = viewLength2;
        this.viewName = viewName;
        this.viewSex = viewSex;
        this.viewType = viewType;
        this.viewWeight = viewWeight;
    }

    /**
     * Works on a view that has already been inflated. It finds each required child in turn, and
     * only when all of them are found does it build the binding. The nesting means the first
     * missing id ends the search; ids further down the chain are not looked up at all. The
     * NullPointerException thrown at the end names that first missing id. Because inflate ends by
     * calling this method, both paths share this check.
     */
    @NonNull
    public static FragmentPetBinding bind(@NonNull View view) {
        // id is assigned before each lookup and left alone when the lookup fails. When control
        // falls out of the nesting, id still holds the one that was not found. For example, if
        // tv_name is absent, id equals R.id.tv_name and the exception message gives its resource
        // name.
        int id = R.id.iv_edit;
        // ViewBindings.findChildViewById returns null when no child with the id exists. This null
        // is what each if tests, so a missing view turns into the exception below rather than a
        // null field.
        ImageView ivEdit = ViewBindings.findChildViewById(view, id);
        if (ivEdit != null) {
            // Each later step repeats the same pattern: set id, look up, test for null. A new
            // required view needs one more nested level and a matching constructor argument added
            // in the same place.
            id = R.id.iv_portrait;
            RoundedImageView ivPortrait = ViewBindings.findChildViewById(view, id);
            if (ivPortrait != null) {
                id = R.id.tv_birthday;
                TextView tvBirthday = ViewBindings.findChildViewById(view, id);
                if (tvBirthday != null) {
                    id = R.id.tv_birthday_info;
                    TextView tvBirthdayInfo = ViewBindings.findChildViewById(view, id);
                    if (tvBirthdayInfo != null) {
                        id = R.id.tv_category;
                        TextView tvCategory = ViewBindings.findChildViewById(view, id);
                        if (tvCategory != null) {
                            id = R.id.tv_category_info;
                            TextView tvCategoryInfo = ViewBindings.findChildViewById(view, id);
                            if (tvCategoryInfo != null) {
                                id = R.id.tv_height;
                                TextView tvHeight = ViewBindings.findChildViewById(view, id);
                                if (tvHeight != null) {
                                    id = R.id.tv_height_info;
                                    TextView tvHeightInfo = ViewBindings.findChildViewById(view, id);
                                    if (tvHeightInfo != null) {
                                        id = R.id.tv_introduce;
                                        TextView tvIntroduce = ViewBindings.findChildViewById(view, id);
                                        if (tvIntroduce != null) {
                                            id = R.id.tv_length1;
                                            TextView tvLength1 = ViewBindings.findChildViewById(view, id);
                                            if (tvLength1 != null) {
                                                id = R.id.tv_length1_info;
                                                TextView tvLength1Info = ViewBindings.findChildViewById(view, id);
                                                if (tvLength1Info != null) {
                                                    id = R.id.tv_length2;
                                                    TextView tvLength2 = ViewBindings.findChildViewById(view, id);
                                                    if (tvLength2 != null) {
                                                        id = R.id.tv_name;
                                                        TextView tvName = ViewBindings.findChildViewById(view, id);
                                                        if (tvName != null) {
                                                            id = R.id.tv_name_info;
                                                            TextView tvNameInfo = ViewBindings.findChildViewById(view, id);
                                                            if (tvNameInfo != null) {
                                                                id = R.id.tv_self;
                                                                TextView tvSelf = ViewBindings.findChildViewById(view, id);
                                                                if (tvSelf != null) {
                                                                    id = R.id.tv_sex;
                                                                    TextView tvSex = ViewBindings.findChildViewById(view, id);
                                                                    if (tvSex != null) {
                                                                        id = R.id.tv_sex_info;
                                                                        TextView tvSexInfo = ViewBindings.findChildViewById(view, id);
                                                                        if (tvSexInfo != null) {
                                                                            id = R.id.tv_share;
                                                                            TextView tvShare = ViewBindings.findChildViewById(view, id);
                                                                            if (tvShare != null) {
                                                                                id = R.id.tv_type;
                                                                                TextView tvType = ViewBindings.findChildViewById(view, id);
                                                                                if (tvType != null) {
                                                                                    id = R.id.tv_type_info;
                                                                                    TextView tvTypeInfo = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvTypeInfo != null) {
                                                                                        id = R.id.tv_weight;
                                                                                        TextView tvWeight = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvWeight != null) {
                                                                                            id = R.id.tv_weight_info;
                                                                                            TextView tvWeightInfo = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvWeightInfo != null) {
                                                                                                // The RelativeLayout lookups begin here and keep the
                                                                                                // same order of checks. Their ids must exist in
                                                                                                // fragment_pet, since R.id constants are generated
                                                                                                // from the layout resources.
                                                                                                id = R.id.view_birthday;
                                                                                                RelativeLayout viewBirthday = ViewBindings.findChildViewById(view, id);
                                                                                                if (viewBirthday != null) {
                                                                                                    id = R.id.view_category;
                                                                                                    RelativeLayout viewCategory = ViewBindings.findChildViewById(view, id);
                                                                                                    if (viewCategory != null) {
                                                                                                        id = R.id.view_height;
                                                                                                        RelativeLayout viewHeight = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewHeight != null) {
                                                                                                            // A View is looked up here, so this step can only
                                                                                                            // fail when the id is absent, never because of the
                                                                                                            // view's class.
                                                                                                            id = R.id.view_height_line;
                                                                                                            View viewHeightLine = ViewBindings.findChildViewById(view, id);
                                                                                                            if (viewHeightLine != null) {
                                                                                                                id = R.id.view_length1;
                                                                                                                RelativeLayout viewLength1 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (viewLength1 != null) {
                                                                                                                    id = R.id.view_length1_line;
                                                                                                                    View viewLength1Line = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (viewLength1Line != null) {
                                                                                                                        id = R.id.view_length2;
                                                                                                                        RelativeLayout viewLength2 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (viewLength2 != null) {
                                                                                                                            id = R.id.view_name;
                                                                                                                            RelativeLayout viewName = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (viewName != null) {
                                                                                                                                id = R.id.view_sex;
                                                                                                                                RelativeLayout viewSex = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (viewSex != null) {
                                                                                                                                    id = R.id.view_type;
                                                                                                                                    RelativeLayout viewType = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (viewType != null) {
                                                                                                                                        // This is the last check. Reaching the return inside
                                                                                                                                        // means all of the lookups before it found a view.
                                                                                                                                        id = R.id.view_weight;
                                                                                                                                        RelativeLayout viewWeight = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (viewWeight != null) {
                                                                                                                                            // The cast of view to ConstraintLayout happens only
                                                                                                                                            // after every child lookup has succeeded. A layout
                                                                                                                                            // whose root is a different type would pass all the
                                                                                                                                            // null checks and then fail here with
                                                                                                                                            // ClassCastException.
                                                                                                                                            return new FragmentPetBinding((ConstraintLayout) view, ivEdit, ivPortrait, tvBirthday, tvBirthdayInfo, tvCategory, tvCategoryInfo, tvHeight, tvHeightInfo, tvIntroduce, tvLength1, tvLength1Info, tvLength2, tvName, tvNameInfo, tvSelf, tvSex, tvSexInfo, tvShare, tvType, tvTypeInfo, tvWeight, tvWeightInfo, viewBirthday, viewCategory, viewHeight, viewHeightLine, viewLength1, viewLength1Line, viewLength2, viewName, viewSex, viewType, viewWeight);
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
        // Reports the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and attachToParent false. The three-argument overload then inflates
     * without any parent and never reaches addView, so the null parent is never used.
     */
    @NonNull
    public static FragmentPetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the stored rootView each time, the same view bind received. A fragment would
     * normally return this from onCreateView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must not be null, because it is used directly for
     * addView. When it is false, viewGroup may be null and only changes how the root's layout
     * params are built.
     */
    @NonNull
    public static FragmentPetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot always false, so LayoutInflater returns the layout's own root
        // view rather than the parent. This is the view bind expects to cast to ConstraintLayout.
        // Passing viewGroup still lets its layout params be built from the XML attributes.
        View root = layoutInflater.inflate(R.layout.fragment_pet, viewGroup, false);
        if (attachToParent) {
            // Adds the root to the parent after inflation, so attaching is separate from
            // inflating. bind only searches the root's own subtree, so it gives the same result
            // whether or not the root was attached.
            viewGroup.addView(root);
        }
        // If the inflated layout lacks any required id, bind throws. The root may already have
        // been added to viewGroup by then, and no binding is returned.
        return bind(root);
    }
}
