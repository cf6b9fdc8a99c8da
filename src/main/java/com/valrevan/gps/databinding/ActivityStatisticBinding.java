/*
 * Binds a statistic layout whose root is a DrawerLayout holding an included subtree, a switch
 * icon, a guide LinearLayout, a MagicIndicator, a NavigationView and a ViewPager. Inflation and
 * bind follow one path. bind casts the root, resolves the children by id in order, and hands the
 * included subtree to LayoutStatisticDrawerBinding.bind, so its views come back as a nested
 * binding. Any child that cannot be found stops binding with an exception naming its id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStatisticBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    /**
     * This view is not looked up by id: bind fills it with the root itself, so this field and
     * getRoot return the same DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawerLayoutStatistic;

    /**
     * A nested binding for the included subtree; its views are reached through include rather than
     * as direct fields here.
     */
    @NonNull
    public final LayoutStatisticDrawerBinding include;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final ViewPager viewPager;

    private ActivityStatisticBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayoutStatistic, @NonNull LayoutStatisticDrawerBinding include,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout llGuide,
            @NonNull MagicIndicator magicIndicator, @NonNull NavigationView viewNavigation,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.drawerLayoutStatistic = drawerLayoutStatistic;
        this.include = include;
        this.ivSwitch = ivSwitch;
        this.llGuide = llGuide;
        this.magicIndicator = magicIndicator;
        this.viewNavigation = viewNavigation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.O0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatisticBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException before any id is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.H4;
            // Fetched as a plain View because its contents are resolved by the nested binding, not
            // here.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Runs as soon as the included view is found and before ivSwitch is looked up, so any
            // exception from the nested bind comes before the checks below.
            LayoutStatisticDrawerBinding binding_include = LayoutStatisticDrawerBinding.bind(include);

            id = R.id.i8;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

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

            // rootView appears twice, as the root and as the drawerLayout local; both are the same
            // reference.
            return new ActivityStatisticBinding((DrawerLayout) rootView, drawerLayout,
                    binding_include, ivSwitch, llGuide, magicIndicator, viewNavigation, viewPager);
        }
        // id holds the lookup that failed; for example, it is R.id.wt when only the ViewPager is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
