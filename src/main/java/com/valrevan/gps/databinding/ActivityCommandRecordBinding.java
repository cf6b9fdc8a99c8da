/*
 * Gives typed access to the views of layout R.layout.activity_command_record, whose root must be a
 * DrawerLayout. Both inflate overloads inflate the layout without attaching it, attach on request
 * with addView, and hand the root to bind. bind performs eleven id lookups in a fixed order; at
 * the first one that returns null, it throws a NullPointerException naming that id. The drawer
 * field needs no lookup because it is the root itself, and on success the private constructor
 * stores the root and the twelve public references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RecordPanelView;

public final class ActivityCommandRecordBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCopyImei;
    @NonNull
    public final ImageView ivCopySimno;
    @NonNull
    public final ImageView ivDeviceIcon;
    /**
     * Same object as viewDrawer; both come from the view passed to bind.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final TextView tvDeviceImei;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDeviceSimno;
    @NonNull
    public final TextView tvDeviceStatus;
    /**
     * Not looked up by id: bind assigns the root cast to DrawerLayout.
     */
    @NonNull
    public final DrawerLayout viewDrawer;
    @NonNull
    public final ConstraintLayout viewHeader;
    @NonNull
    public final NavigationView viewNavigation;
    @NonNull
    public final RecordPanelView viewPanel;
    @NonNull
    public final XRecyclerView viewRecycler;

    private ActivityCommandRecordBinding(@NonNull DrawerLayout rootView, @NonNull ImageView ivCopyImei,
            @NonNull ImageView ivCopySimno, @NonNull ImageView ivDeviceIcon,
            @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceSimno, @NonNull TextView tvDeviceStatus,
            @NonNull DrawerLayout viewDrawer, @NonNull ConstraintLayout viewHeader,
            @NonNull NavigationView viewNavigation, @NonNull RecordPanelView viewPanel,
            @NonNull XRecyclerView viewRecycler) {
        this.rootView = rootView;
        this.ivCopyImei = ivCopyImei;
        this.ivCopySimno = ivCopySimno;
        this.ivDeviceIcon = ivDeviceIcon;
        this.tvDeviceImei = tvDeviceImei;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceSimno = tvDeviceSimno;
        this.tvDeviceStatus = tvDeviceStatus;
        this.viewDrawer = viewDrawer;
        this.viewHeader = viewHeader;
        this.viewNavigation = viewNavigation;
        this.viewPanel = viewPanel;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root is returned detached, and LayoutInflater has no
        // parent to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent with a null parent makes addView below
        // throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_command_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommandRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so any break leaves the id that was not found. For
        // example, when R.id.e6 and R.id.f6 resolve but R.id.n6 does not, the error names R.id.n6
        // and the later lookups never run.
        missingId: {
            id = R.id.e6;
            ImageView ivCopyImei = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCopyImei == null) {
                break missingId;
            }

            id = R.id.f6;
            ImageView ivCopySimno = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCopySimno == null) {
                break missingId;
            }

            id = R.id.n6;
            ImageView ivDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.Fi;
            TextView tvDeviceImei = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceImei == null) {
                break missingId;
            }

            id = R.id.Gi;
            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.Ii;
            TextView tvDeviceSimno = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceSimno == null) {
                break missingId;
            }

            id = R.id.Ji;
            TextView tvDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            // This cast runs before the header, navigation, panel and recycler lookups, so a root
            // that is not a DrawerLayout throws ClassCastException even if those children are
            // missing.
            DrawerLayout viewDrawer = (DrawerLayout) rootView;

            id = R.id.ws;
            ConstraintLayout viewHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            id = R.id.ht;
            // A view found under an id but of another class throws ClassCastException here instead
            // of the missing-view exception.
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.zt;
            RecordPanelView viewPanel = (RecordPanelView) ViewBindings.findChildViewById(rootView, id);
            if (viewPanel == null) {
                break missingId;
            }

            id = R.id.Mt;
            XRecyclerView viewRecycler = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so viewDrawer and the root field hold the
            // same object.
            return new ActivityCommandRecordBinding((DrawerLayout) rootView, ivCopyImei, ivCopySimno,
                    ivDeviceIcon, tvDeviceImei, tvDeviceName, tvDeviceSimno, tvDeviceStatus,
                    viewDrawer, viewHeader, viewNavigation, viewPanel, viewRecycler);
        }
        // Reached only through a break; the numeric id is resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
