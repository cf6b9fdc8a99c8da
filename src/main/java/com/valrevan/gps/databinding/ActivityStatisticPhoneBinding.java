/*
 * Binds a statistic layout rooted in a ConstraintLayout that carries a guide LinearLayout, a
 * MagicIndicator, a NavigationView and a ViewPager. Unlike ActivityStatisticBinding, it has no
 * nested binding or switch icon. It looks up the same id constants for the four views the two
 * share, so callers can read those fields from either binding alike. bind resolves them in order
 * and throws naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStatisticPhoneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite its name, this field holds a ConstraintLayout: bind fills it with the root itself,
     * so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout drawerLayoutStatistic;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final ViewPager viewPager;

    private ActivityStatisticPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout drawerLayoutStatistic, @NonNull LinearLayout llGuide,
            @NonNull MagicIndicator magicIndicator, @NonNull NavigationView viewNavigation,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.drawerLayoutStatistic = drawerLayoutStatistic;
        this.llGuide = llGuide;
        this.magicIndicator = magicIndicator;
        this.viewNavigation = viewNavigation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatisticPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatisticPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.P0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatisticPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another type throws ClassCastException before any
            // child is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // L9, rb, ht and wt are the same id constants ActivityStatisticBinding uses, looked up
            // here in the same relative order.
            id = R.id.L9;
            LinearLayout llGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.rb;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.ht;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.wt;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed twice, once cast again as the root and once as the
            // constraintLayout local; both are the same reference.
            return new ActivityStatisticPhoneBinding((ConstraintLayout) rootView, constraintLayout,
                    llGuide, magicIndicator, viewNavigation, viewPager);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
