/*
 * Binds a trip record row with a LinearLayout root: a TimelineView from an external library, two
 * address TextViews and three AppCompatTextViews. Inflation flows through bind, which checks six
 * ids in field order and only then constructs the binding. If a child is absent, bind throws a
 * NullPointerException that names the first missing id. The root has no public field of its own
 * and is reached through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

public final class ItemTripRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's TimelineView, so the layout must place that class, or a subclass, at
     * this id for bind to succeed.
     */
    @NonNull
    public final TimelineView timeline;

    @NonNull
    public final TextView tvEndAddress;

    @NonNull
    public final TextView tvStartAddress;

    /**
     * Declared as AppCompatTextView, which is narrower than TextView, so the layout must supply
     * that class or a subclass here; tvTripDistance and tvTripTime have the same requirement.
     */
    @NonNull
    public final AppCompatTextView tvTimelineDate;

    @NonNull
    public final AppCompatTextView tvTripDistance;

    @NonNull
    public final AppCompatTextView tvTripTime;

    /**
     * Private: bind is the only caller, and it passes only references it has already checked for
     * null.
     */
    private ItemTripRecordBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
            @NonNull TextView tvEndAddress, @NonNull TextView tvStartAddress,
            @NonNull AppCompatTextView tvTimelineDate, @NonNull AppCompatTextView tvTripDistance,
            @NonNull AppCompatTextView tvTripTime) {
        this.rootView = rootView;
        this.timeline = timeline;
        this.tvEndAddress = tvEndAddress;
        this.tvStartAddress = tvStartAddress;
        this.tvTimelineDate = tvTimelineDate;
        this.tvTripDistance = tvTripDistance;
        this.tvTripTime = tvTripTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the row, not the parent, is returned. The
        // parent still shapes the layout parameters, and addView attaches the row when asked.
        View root = inflater.inflate(R.layout.c4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTripRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id unchanged. For example, if the timeline and both
        // addresses resolve but the date view does not, id holds the date view's id.
        missingId: {
            id = R.id.sd;
            TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.mg;
            TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvEndAddress == null) {
                break missingId;
            }

            id = R.id.vl;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.om;
            AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTimelineDate == null) {
                break missingId;
            }

            id = R.id.Fm;
            AppCompatTextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTripDistance == null) {
                break missingId;
            }

            id = R.id.Gm;
            AppCompatTextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTripTime == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root's type; a different root class
            // throws ClassCastException at this point.
            return new ItemTripRecordBinding((LinearLayout) rootView, timeline, tvEndAddress,
                    tvStartAddress, tvTimelineDate, tvTripDistance, tvTripTime);
        }
        // The resource name makes the message point at the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
