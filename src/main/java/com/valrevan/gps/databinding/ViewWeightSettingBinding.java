/*
 * Wraps the inflated view_weight_setting layout in typed references, so callers reach its children
 * through final fields instead of repeated id lookups. Every instance comes from bind. Callers use
 * bind directly on an already inflated root, or use one of the inflate overloads, which inflate
 * the layout and then delegate to bind. bind looks up each of the 41 child ids in a fixed order,
 * stops at the first one that is absent, and throws with that id's resource name. Only when all
 * are present does it call the private constructor, with the root cast to ConstraintLayout. After
 * construction the object holds no mutable state, and getRoot returns the same root view that bind
 * received.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Implements ViewBinding so generic code can handle it through getRoot alone. The class is final
 * and its only constructor is private, so the static factories are the sole way to get an
 * instance, and each instance has every field filled.
 */
public final class ViewWeightSettingBinding implements ViewBinding {
    @NonNull
    public final Button btnAdd;
    /**
     * clBottom and clTarget are ConstraintLayouts found beneath the root by id. They are separate
     * from the private rootView field further down, which is the view bind received.
     */
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clTarget;
    /**
     * The four ImageView fields come from iv_1 and iv_step_1 to iv_step_3. bind casts each lookup
     * result to ImageView, so the layout must declare these ids on an ImageView or a subclass.
     * Otherwise binding fails with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivStep1;
    @NonNull
    public final ImageView ivStep2;
    @NonNull
    public final ImageView ivStep3;
    /**
     * Ten LinearLayout fields start here and run through llWeight, with llContent as the one
     * exception in between.
     */
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout llCat1;
    @NonNull
    public final LinearLayout llCat2;
    @NonNull
    public final LinearLayout llCat3;
    /**
     * Typed FrameLayout even though its neighbours are LinearLayouts. bind casts the ll_content
     * lookup to FrameLayout, so the field type follows the view class in the layout, not the
     * prefix of its name.
     */
    @NonNull
    public final FrameLayout llContent;
    @NonNull
    public final LinearLayout llStep;
    @NonNull
    public final LinearLayout llValueCat;
    @NonNull
    public final LinearLayout llValueDog;
    @NonNull
    public final LinearLayout llWeight;
    /**
     * Bound from the id sb_lose_weight, not from an id matching the field name. Renaming that id
     * in the layout means changing the lookup in bind as well.
     */
    @NonNull
    public final SeekBar seekBar;
    /**
     * Seventeen TextView fields follow, from tvBirthday to tvWeightInfo. Five labels each have a
     * matching Info field bound from the same id with an _info suffix, for example tv_name and
     * tv_name_info.
     */
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvBirthdayInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameInfo;
    @NonNull
    public final TextView tvSpText1;
    @NonNull
    public final TextView tvSpText2;
    @NonNull
    public final TextView tvStar1;
    @NonNull
    public final TextView tvTarget;
    @NonNull
    public final TextView tvTargetInfo;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypeInfo;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView tvWeightInfo;
    /**
     * The five RelativeLayout fields, view_birthday through view_weight, are the last lookups in
     * bind. If the layout lacks one of them, every earlier lookup has already succeeded before the
     * exception is thrown.
     */
    @NonNull
    public final RelativeLayout viewBirthday;
    @NonNull
    public final RelativeLayout viewName;
    @NonNull
    public final RelativeLayout viewTarget;
    @NonNull
    public final RelativeLayout viewType;
    @NonNull
    public final RelativeLayout viewWeight;
    /**
     * Kept private and exposed only through getRoot, so callers can read the root but not replace
     * it. It is typed ConstraintLayout because bind casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private and reached only from the return in bind. It stores the references without checking
     * them. Many parameters share a type, including 17 TextViews and 10 LinearLayouts, so swapping
     * two arguments in the call would still compile while pointing fields at the wrong views. The
     * argument list in bind must stay in exactly this order.
     */
    private ViewWeightSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTarget, @NonNull ImageView iv1,
            @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
            @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
            @NonNull LinearLayout llCat1, @NonNull LinearLayout llCat2, @NonNull LinearLayout llCat3,
            @NonNull FrameLayout llContent, @NonNull LinearLayout llStep, @NonNull LinearLayout llValueCat,
            @NonNull LinearLayout llValueDog, @NonNull LinearLayout llWeight, @NonNull SeekBar seekBar,
            @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayInfo, @NonNull TextView tvName,
            @NonNull TextView tvNameInfo, @NonNull TextView tvSpText1, @NonNull TextView tvSpText2,
            @NonNull TextView tvStar1, @NonNull TextView tvTarget, @NonNull TextView tvTargetInfo,
            @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvTitle, @NonNull TextView tvType,
            @NonNull TextView tvTypeInfo, @NonNull TextView tvValue, @NonNull TextView tvWeight,
            @NonNull TextView tvWeightInfo, @NonNull RelativeLayout viewBirthday, @NonNull RelativeLayout viewName,
            @NonNull RelativeLayout viewTarget, @NonNull RelativeLayout viewType, @NonNull RelativeLayout viewWeight) {
        // The assignments have no order dependency on each other. Every field is final, so each
        // must be assigned exactly once here for the class to compile.
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.clBottom = clBottom;
        this.clTarget = clTarget;
        this.iv1 = iv1;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llCat1 = llCat1;
        this.llCat2 = llCat2;
        this.llCat3 = llCat3;
        this.llContent = llContent;
        this.llStep = llStep;
        this.llValueCat = llValueCat;
        this.llValueDog = llValueDog;
        this.llWeight = llWeight;
        this.seekBar = seekBar;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvName = tvName;
        this.tvNameInfo = tvNameInfo;
        this.tvSpText1 = tvSpText1;
        this.tvSpText2 = tvSpText2;
        this.tvStar1 = tvStar1;
        this.tvTarget = tvTarget;
        this.tvTargetInfo = tvTargetInfo;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvTypeInfo = tvTypeInfo;
        this.tvValue = tvValue;
        this.tvWeight = tvWeight;
        this.tvWeightInfo = tvWeightInfo;
        this.viewBirthday = viewBirthday;
        this.viewName = viewName;
        this.viewTarget = viewTarget;
        this.viewType = viewType;
        this.viewWeight = viewWeight;
    }

    /**
     * Builds the binding for an already inflated view_weight_setting hierarchy, whether it came
     * from inflate or was inflated some other way. It either returns a fully populated instance or
     * throws; it never returns null.
     */
    @NonNull
    public static ViewWeightSettingBinding bind(@NonNull View rootView) {
        // i always holds the id of the most recent lookup. When a lookup fails and control drops
        // out of the nested ifs, the code after them can name exactly that id.
        int i = R.id.btn_add;
        // ViewBindings.findChildViewById searches beneath rootView for the id and returns null
        // when nothing matches. The cast runs before the null check, so a view found under this id
        // but of another class throws ClassCastException here.
        Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, i);
        // Each null check guards the next lookup, so lookups run strictly in the listed order and
        // stop at the first absent id. If several ids are missing, only the earliest one in this
        // sequence is reported.
        if (btnAdd != null) {
            i = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (clBottom != null) {
                i = R.id.cl_target;
                ConstraintLayout clTarget = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (clTarget != null) {
                    i = R.id.iv_1;
                    ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iv1 != null) {
                        i = R.id.iv_step_1;
                        ImageView ivStep1 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivStep1 != null) {
                            i = R.id.iv_step_2;
                            ImageView ivStep2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivStep2 != null) {
                                i = R.id.iv_step_3;
                                ImageView ivStep3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (ivStep3 != null) {
                                    i = R.id.ll_1;
                                    LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (ll1 != null) {
                                        i = R.id.ll_2;
                                        LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (ll2 != null) {
                                            i = R.id.ll_3;
                                            LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (ll3 != null) {
                                                i = R.id.ll_cat_1;
                                                LinearLayout llCat1 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (llCat1 != null) {
                                                    i = R.id.ll_cat_2;
                                                    LinearLayout llCat2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (llCat2 != null) {
                                                        i = R.id.ll_cat_3;
                                                        LinearLayout llCat3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (llCat3 != null) {
                                                            i = R.id.ll_content;
                                                            // Cast to FrameLayout to match the field type,
                                                            // despite sharing the ll prefix with the
                                                            // LinearLayout lookups around it.
                                                            FrameLayout llContent = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (llContent != null) {
                                                                i = R.id.ll_step;
                                                                LinearLayout llStep = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (llStep != null) {
                                                                    i = R.id.ll_value_cat;
                                                                    LinearLayout llValueCat = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (llValueCat != null) {
                                                                        i = R.id.ll_value_dog;
                                                                        LinearLayout llValueDog = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (llValueDog != null) {
                                                                            i = R.id.ll_weight;
                                                                            LinearLayout llWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (llWeight != null) {
                                                                                // The id used here is sb_lose_weight, while the
                                                                                // resulting local and field are named seekBar. This
                                                                                // line is the only place that links the two.
                                                                                i = R.id.sb_lose_weight;
                                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, i);
                                                                                if (seekBar != null) {
                                                                                    i = R.id.tv_birthday;
                                                                                    TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvBirthday != null) {
                                                                                        i = R.id.tv_birthday_info;
                                                                                        TextView tvBirthdayInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (tvBirthdayInfo != null) {
                                                                                            i = R.id.tv_name;
                                                                                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (tvName != null) {
                                                                                                i = R.id.tv_name_info;
                                                                                                TextView tvNameInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (tvNameInfo != null) {
                                                                                                    i = R.id.tv_sp_text_1;
                                                                                                    TextView tvSpText1 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (tvSpText1 != null) {
                                                                                                        i = R.id.tv_sp_text_2;
                                                                                                        TextView tvSpText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (tvSpText2 != null) {
                                                                                                            i = R.id.tv_star_1;
                                                                                                            TextView tvStar1 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (tvStar1 != null) {
                                                                                                                i = R.id.tv_target;
                                                                                                                TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (tvTarget != null) {
                                                                                                                    i = R.id.tv_target_info;
                                                                                                                    TextView tvTargetInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (tvTargetInfo != null) {
                                                                                                                        i = R.id.tv_text_1;
                                                                                                                        TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (tvText1 != null) {
                                                                                                                            i = R.id.tv_text_2;
                                                                                                                            TextView tvText2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (tvText2 != null) {
                                                                                                                                i = R.id.tv_title;
                                                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (tvTitle != null) {
                                                                                                                                    i = R.id.tv_type;
                                                                                                                                    TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (tvType != null) {
                                                                                                                                        i = R.id.tv_type_info;
                                                                                                                                        TextView tvTypeInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (tvTypeInfo != null) {
                                                                                                                                            i = R.id.tv_value;
                                                                                                                                            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (tvValue != null) {
                                                                                                                                                i = R.id.tv_weight;
                                                                                                                                                TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (tvWeight != null) {
                                                                                                                                                    i = R.id.tv_weight_info;
                                                                                                                                                    TextView tvWeightInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (tvWeightInfo != null) {
                                                                                                                                                        // The remaining five lookups bind the RelativeLayout
                                                                                                                                                        // rows and come after all the TextViews. A layout
                                                                                                                                                        // missing only one of these rows passes the first 36
                                                                                                                                                        // checks before failing.
                                                                                                                                                        i = R.id.view_birthday;
                                                                                                                                                        RelativeLayout viewBirthday = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (viewBirthday != null) {
                                                                                                                                                            i = R.id.view_name;
                                                                                                                                                            RelativeLayout viewName = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (viewName != null) {
                                                                                                                                                                i = R.id.view_target;
                                                                                                                                                                RelativeLayout viewTarget = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (viewTarget != null) {
                                                                                                                                                                    i = R.id.view_type;
                                                                                                                                                                    RelativeLayout viewType = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (viewType != null) {
                                                                                                                                                                        i = R.id.view_weight;
                                                                                                                                                                        RelativeLayout viewWeight = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (viewWeight != null) {
                                                                                                                                                                            // Reached only when all 41 lookups found a view. The
                                                                                                                                                                            // root is cast to ConstraintLayout only at this
                                                                                                                                                                            // point, so a root of another class still runs every
                                                                                                                                                                            // child lookup before failing with
                                                                                                                                                                            // ClassCastException. The arguments must line up
                                                                                                                                                                            // with the constructor's parameter order.
                                                                                                                                                                            return new ViewWeightSettingBinding((ConstraintLayout) rootView, btnAdd, clBottom, clTarget,
                                                                                                                                                                                    iv1, ivStep1, ivStep2, ivStep3, ll1, ll2, ll3, llCat1, llCat2,
                                                                                                                                                                                    llCat3, llContent, llStep, llValueCat, llValueDog, llWeight,
                                                                                                                                                                                    seekBar, tvBirthday, tvBirthdayInfo, tvName, tvNameInfo, tvSpText1,
                                                                                                                                                                                    tvSpText2, tvStar1, tvTarget, tvTargetInfo, tvText1, tvText2, tvTitle,
                                                                                                                                                                                    tvType, tvTypeInfo, tvValue, tvWeight, tvWeightInfo, viewBirthday,
                                                                                                                                                                                    viewName, viewTarget, viewType, viewWeight);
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
                    }
                }
            }
        }
        // Reached when any lookup returned null; i still holds that lookup's id. For example, if
        // the layout lacks ll_2, the checks for btn_add through ll_1 pass, i is set to R.id.ll_2,
        // and the null check fails. getResourceName then turns i into a name of the
        // package:id/ll_2 form. If the id cannot be resolved, getResourceName itself throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(i);
        // The message carries the full resource name, so the failing view is identified by its
        // layout id rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload that inflates with no parent and no attachment. With no parent,
     * LayoutInflater does not turn the root's layout_ attributes into LayoutParams, so the caller
     * must supply them when adding the root later.
     */
    @NonNull
    public static ViewWeightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.view_weight_setting and binds it. parent may be null only when
     * attachToParent is false, because a true flag calls addView on it.
     */
    @NonNull
    public static ViewWeightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, so the returned view is the layout's own root and
        // not parent, which is what bind needs to cast to ConstraintLayout. A non-null parent is
        // still used to generate the root's LayoutParams.
        View root = inflater.inflate(R.layout.view_weight_setting, parent, false);
        // Attachment happens here, after inflation and before bind runs. If bind then throws, the
        // root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, and its exception for a
        // missing or mistyped view propagates to the caller.
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind cast and stored. It narrows ViewBinding's View
     * return type so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
