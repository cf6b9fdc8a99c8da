/*
 * Holds typed references to thirty views under a FrameLayout root, among them a BarChart, many
 * TextViews and the custom TimeLineView and WeightSettingView widgets. inflate builds the tree
 * from R.layout.y2 and hands it to bind. bind looks up each view by id in a fixed order and stops
 * at the first one that is absent. Only after every lookup succeeds does it cast the root and call
 * the private constructor. So every public field of a returned binding is non-null, and since all
 * fields are final, each keeps its reference for the life of the binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.TimeLineView;
import com.valrevan.gps.widget.WeightSettingView;

public final class FragmentDataBinding implements ViewBinding {
    /**
     * rootView is not looked up by id; it is the root passed to bind, kept private and exposed
     * through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * backView is the first lookup, under R.id.f, so if it is absent its id is reported before any
     * other view is checked.
     */
    @NonNull
    public final TimeLineView backView;
    /**
     * barChart comes from the MPAndroidChart library and is the second lookup, under R.id.g.
     */
    @NonNull
    public final BarChart barChart;
    /**
     * The three ConstraintLayout fields clItem1, clItem2 and clItem3 are found in that order under
     * R.id.Z1, R.id.a2 and R.id.b2.
     */
    @NonNull
    public final ConstraintLayout clItem1;
    @NonNull
    public final ConstraintLayout clItem2;
    @NonNull
    public final ConstraintLayout clItem3;
    /**
     * ivBind is looked up under R.id.L4, after the three ConstraintLayouts and before the
     * LinearLayouts.
     */
    @NonNull
    public final ImageView ivBind;
    /**
     * The LinearLayouts are looked up in the order ll1, ll11, ll2 to ll6. If more than one is
     * absent, the one earliest in that order is the one named in the exception.
     */
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll11;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final LinearLayout ll5;
    @NonNull
    public final LinearLayout ll6;
    /**
     * llNormal is a separate LinearLayout found after ll6, under R.id.P8.
     */
    @NonNull
    public final LinearLayout llNormal;
    /**
     * rlChart and viewNavigation share the RelativeLayout type but are found under different ids,
     * R.id.Mb and R.id.qp.
     */
    @NonNull
    public final RelativeLayout rlChart;
    /**
     * scrollView is found by id like every other child. Views nested inside it are still found,
     * because each lookup searches under the root.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The twelve TextView fields, tv3 through tvSleepData, are looked up in the order they are
     * declared. That order decides which id is reported when several are absent.
     */
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvActivityData;
    @NonNull
    public final TextView tvAvgActiveTime;
    @NonNull
    public final TextView tvBestDay;
    @NonNull
    public final TextView tvCalorie;
    @NonNull
    public final TextView tvDaySleepTime;
    @NonNull
    public final TextView tvItem1Title;
    @NonNull
    public final TextView tvItem3Title;
    @NonNull
    public final TextView tvLongestRecord;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNightSleepTime;
    @NonNull
    public final TextView tvSleepData;
    @NonNull
    public final RelativeLayout viewNavigation;
    /**
     * viewSetting is the last lookup, under R.id.Xp, and is reached only after the other
     * twenty-nine views were found.
     */
    @NonNull
    public final WeightSettingView viewSetting;
    /**
     * Being private, the constructor is reached only through bind. It copies each argument into
     * its final field without checks and relies on bind having already rejected any null lookup.
     */
    private FragmentDataBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull TimeLineView backView,
            @NonNull BarChart barChart,
            @NonNull ConstraintLayout clItem1,
            @NonNull ConstraintLayout clItem2,
            @NonNull ConstraintLayout clItem3,
            @NonNull ImageView ivBind,
            @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll11,
            @NonNull LinearLayout ll2,
            @NonNull LinearLayout ll3,
            @NonNull LinearLayout ll4,
            @NonNull LinearLayout ll5,
            @NonNull LinearLayout ll6,
            @NonNull LinearLayout llNormal,
            @NonNull RelativeLayout rlChart,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView tv3,
            @NonNull TextView tvActivityData,
            @NonNull TextView tvAvgActiveTime,
            @NonNull TextView tvBestDay,
            @NonNull TextView tvCalorie,
            @NonNull TextView tvDaySleepTime,
            @NonNull TextView tvItem1Title,
            @NonNull TextView tvItem3Title,
            @NonNull TextView tvLongestRecord,
            @NonNull TextView tvName,
            @NonNull TextView tvNightSleepTime,
            @NonNull TextView tvSleepData,
            @NonNull RelativeLayout viewNavigation,
            @NonNull WeightSettingView viewSetting
    ) {
        this.rootView = frameLayout;
        this.backView = backView;
        this.barChart = barChart;
        this.clItem1 = clItem1;
        this.clItem2 = clItem2;
        this.clItem3 = clItem3;
        this.ivBind = ivBind;
        this.ll1 = ll1;
        this.ll11 = ll11;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.llNormal = llNormal;
        this.rlChart = rlChart;
        this.scrollView = scrollView;
        this.tv3 = tv3;
        this.tvActivityData = tvActivityData;
        this.tvAvgActiveTime = tvAvgActiveTime;
        this.tvBestDay = tvBestDay;
        this.tvCalorie = tvCalorie;
        this.tvDaySleepTime = tvDaySleepTime;
        this.tvItem1Title = tvItem1Title;
        this.tvItem3Title = tvItem3Title;
        this.tvLongestRecord = tvLongestRecord;
        this.tvName = tvName;
        this.tvNightSleepTime = tvNightSleepTime;
        this.tvSleepData = tvSleepData;
        this.viewNavigation = viewNavigation;
        this.viewSetting = viewSetting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // bind needs because it casts that root to FrameLayout.
        View root = inflater.inflate(R.layout.y2, parent, false);
        if (attachToParent) {
            // This runs before bind, so if a child is missing, the root has already been added to
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDataBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup returns null, it still holds the id
        // that failed, and the throw after the nested blocks reads it from there.
        int id = R.id.f;
        // findChildViewById returns null when no view with the id is under the root. A view found
        // with a different type makes this assignment throw ClassCastException instead of reaching
        // the missing-view message.
        TimeLineView backView = ViewBindings.findChildViewById(rootView, id);
        if (backView != null) {
            id = R.id.g;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart != null) {
                id = R.id.Z1;
                ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
                if (clItem1 != null) {
                    id = R.id.a2;
                    ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
                    if (clItem2 != null) {
                        id = R.id.b2;
                        ConstraintLayout clItem3 = ViewBindings.findChildViewById(rootView, id);
                        if (clItem3 != null) {
                            id = R.id.L4;
                            ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
                            if (ivBind != null) {
                                // The seven numbered LinearLayouts start here. Each step repeats
                                // the pattern: set id, look up, go deeper only on success.
                                id = R.id.S7;
                                LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
                                if (ll1 != null) {
                                    id = R.id.T7;
                                    LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
                                    if (ll11 != null) {
                                        id = R.id.U7;
                                        LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
                                        if (ll2 != null) {
                                            id = R.id.V7;
                                            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
                                            if (ll3 != null) {
                                                id = R.id.W7;
                                                LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
                                                if (ll4 != null) {
                                                    id = R.id.X7;
                                                    LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (ll5 != null) {
                                                        id = R.id.Y7;
                                                        LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (ll6 != null) {
                                                            id = R.id.P8;
                                                            LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
                                                            if (llNormal != null) {
                                                                id = R.id.Mb;
                                                                RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
                                                                if (rlChart != null) {
                                                                    id = R.id.Dc;
                                                                    // Nesting depth grows with each required view.
                                                                    // Adding a view to the layout means adding one more
                                                                    // level here and one more constructor argument in
                                                                    // the same position.
                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollView != null) {
                                                                        id = R.id.Cd;
                                                                        TextView tv3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tv3 != null) {
                                                                            id = R.id.Xd;
                                                                            TextView tvActivityData = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvActivityData != null) {
                                                                                id = R.id.se;
                                                                                TextView tvAvgActiveTime = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAvgActiveTime != null) {
                                                                                    id = R.id.ve;
                                                                                    TextView tvBestDay = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvBestDay != null) {
                                                                                        id = R.id.Le;
                                                                                        TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvCalorie != null) {
                                                                                            id = R.id.Ff;
                                                                                            TextView tvDaySleepTime = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDaySleepTime != null) {
                                                                                                id = R.id.Dh;
                                                                                                TextView tvItem1Title = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvItem1Title != null) {
                                                                                                    id = R.id.Gh;
                                                                                                    TextView tvItem3Title = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvItem3Title != null) {
                                                                                                        id = R.id.hi;
                                                                                                        TextView tvLongestRecord = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvLongestRecord != null) {
                                                                                                            id = R.id.Ai;
                                                                                                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvName != null) {
                                                                                                                id = R.id.Gi;
                                                                                                                TextView tvNightSleepTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNightSleepTime != null) {
                                                                                                                    id = R.id.hl;
                                                                                                                    TextView tvSleepData = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvSleepData != null) {
                                                                                                                        id = R.id.qp;
                                                                                                                        RelativeLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (viewNavigation != null) {
                                                                                                                            id = R.id.Xp;
                                                                                                                            // The last lookup. Its success is the only path that
                                                                                                                            // reaches the constructor call.
                                                                                                                            WeightSettingView viewSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (viewSetting != null) {
                                                                                                                                // The root is cast to FrameLayout only here, after
                                                                                                                                // all thirty lookups. A root of another type
                                                                                                                                // therefore fails with ClassCastException even when
                                                                                                                                // every child was found.
                                                                                                                                return new FragmentDataBinding(
                                                                                                                                        (FrameLayout) rootView, backView, barChart, clItem1, clItem2, clItem3, ivBind, ll1, ll11, ll2, ll3, ll4, ll5, ll6, llNormal, rlChart, scrollView, tv3, tvActivityData, tvAvgActiveTime, tvBestDay, tvCalorie, tvDaySleepTime, tvItem1Title, tvItem3Title, tvLongestRecord, tvName, tvNightSleepTime, tvSleepData, viewNavigation, viewSetting
                                                                                                                                );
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
        // Reached from any failed lookup. For example, if ll3 is absent, id holds R.id.V7 and that
        // resource name is reported. The method then throws and builds no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
