/*
 * Collects thirteen child views of R.layout.D3 into one object, together with the ConstraintLayout
 * root. They are two ImageViews, three LinearLayouts, a RelativeLayout, four TextViews, two plain
 * Views and a ViewPager. inflate creates the tree and hands it to bind. bind looks up each id in a
 * fixed order and builds the binding only once all thirteen are found, so every public field is
 * non-null for the binding's lifetime.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

public final class FragmentMessageHomeBinding implements ViewBinding {

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llAlert;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvRemindAlert;

    @NonNull
    public final TextView tvRemindNotice;

    /**
     * Kept as a plain View, so any view class under R.id.yr satisfies the lookup and no cast can
     * fail for it.
     */
    @NonNull
    public final View viewAlert;

    @NonNull
    public final LinearLayout viewGroup;

    /**
     * Like viewAlert, R.id.nt is matched without a type cast.
     */
    @NonNull
    public final View viewNotice;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type (four
     * TextViews, three LinearLayouts), so swapping two of them would compile and bind the wrong
     * views.
     */
    private FragmentMessageHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClean, @NonNull ImageView ivSetting, @NonNull LinearLayout llAlert, @NonNull LinearLayout llNotice, @NonNull RelativeLayout rlTop, @NonNull TextView tvAlert, @NonNull TextView tvNotice, @NonNull TextView tvRemindAlert, @NonNull TextView tvRemindNotice, @NonNull View viewAlert, @NonNull LinearLayout viewGroup, @NonNull View viewNotice, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivClean = ivClean;
        this.ivSetting = ivSetting;
        this.llAlert = llAlert;
        this.llNotice = llNotice;
        this.rlTop = rlTop;
        this.tvAlert = tvAlert;
        this.tvNotice = tvNotice;
        this.tvRemindAlert = tvRemindAlert;
        this.tvRemindNotice = tvRemindNotice;
        this.viewAlert = viewAlert;
        this.viewGroup = viewGroup;
        this.viewNotice = viewNotice;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMessageHomeBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, and each successful step overwrites it with the
        // next id before searching. When a check fails, control falls to the throw with i still
        // naming the missing view. For example, if R.id.W5 and R.id.R7 are found but R.id.i9 is
        // not, the throw reports i9's resource name, and R.id.ha onward is never searched.
        int i = R.id.W5;
        // The casts trust the layout's view types; a view of another class under one of these ids
        // throws ClassCastException rather than the missing-view exception.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.R7;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.i9;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.ha;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout2 != null) {
                        i = R.id.ie;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout != null) {
                            i = R.id.Zg;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView != null) {
                                i = R.id.Kl;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView2 != null) {
                                    i = R.id.on;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView3 != null) {
                                        i = R.id.qn;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView4 != null) {
                                            i = R.id.yr;
                                            // An uncast lookup, so only the presence of this id is
                                            // checked.
                                            View viewAlert = ViewBindings.findChildViewById(rootView, i);
                                            if (viewAlert != null) {
                                                i = R.id.us;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (linearLayout3 != null) {
                                                    i = R.id.nt;
                                                    View viewNotice = ViewBindings.findChildViewById(rootView, i);
                                                    if (viewNotice != null) {
                                                        i = R.id.wt;
                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, i);
                                                        if (viewPager != null) {
                                                            // The arguments follow the constructor: the root,
                                                            // then the views in lookup order. The root is cast
                                                            // to ConstraintLayout only at this point.
                                                            return new FragmentMessageHomeBinding((ConstraintLayout) rootView, imageView, imageView2, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, viewAlert, linearLayout3, viewNotice, viewPager);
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
        // Only the first missing id is reported, since later ids in the chain are never checked;
        // fixing one can expose the next.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching, if asked, happens below and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.D3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
