/*
 * Gives typed access to the activity_pet_album layout. It covers a select-all check box, two
 * LinearLayout rows, a title NavigationView, a RefreshHeaderView, the album RecyclerView, a
 * SmartRefreshLayout, delete and upload text views, and an included no-data layout that is exposed
 * as its own binding. Both inflate methods inflate the layout and pass the root to bind. bind
 * checks each view by id in a fixed order and wraps the included view with
 * LayoutNoDataBinding.bind. It returns the binding only when every lookup succeeds, and otherwise
 * throws naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RefreshHeaderView;

public final class ActivityPetAlbumBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelectAll;

    /**
     * Holds the nested binding that LayoutNoDataBinding.bind built from the view with id
     * include_no_data, not that view itself.
     */
    @NonNull
    public final LayoutNoDataBinding includeNoData;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llManageButtons;

    @NonNull
    public final NavigationView nvTitle;

    /**
     * refreshHeader and srlAlbum are typed as library or project classes. The assignments in bind
     * cast the found views to RefreshHeaderView and SmartRefreshLayout, so a view of another type
     * under those ids throws a ClassCastException.
     */
    @NonNull
    public final RefreshHeaderView refreshHeader;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final SmartRefreshLayout srlAlbum;

    @NonNull
    public final TextView tvDeleteSelected;

    @NonNull
    public final TextView tvUpload;

    /**
     * Private, so only bind creates instances, and it does so after all ten lookups returned
     * non-null.
     */
    private ActivityPetAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectAll,
            @NonNull LayoutNoDataBinding includeNoData, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llManageButtons, @NonNull NavigationView nvTitle,
            @NonNull RefreshHeaderView refreshHeader, @NonNull RecyclerView rvAlbum,
            @NonNull SmartRefreshLayout srlAlbum, @NonNull TextView tvDeleteSelected, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
        this.includeNoData = includeNoData;
        this.llBottom = llBottom;
        this.llManageButtons = llManageButtons;
        this.nvTitle = nvTitle;
        this.refreshHeader = refreshHeader;
        this.rvAlbum = rvAlbum;
        this.srlAlbum = srlAlbum;
        this.tvDeleteSelected = tvDeleteSelected;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent only supplies layout params. With true, parent.addView is
     * called, so parent must not be null.
     */
    @NonNull
    public static ActivityPetAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pet_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetAlbumBinding bind(@NonNull View rootView) {
        // id holds the id of the first view that is missing when the block is left by a break.
        int id;
        // Order is cb_select_all, include_no_data, ll_bottom, ll_manage_buttons, nv_title,
        // refresh_header, rv_album, srl_album, tv_delete_selected, tv_upload. For example, if
        // rv_album is missing, the message names rv_album, and the last three ids are never
        // searched.
        missingId: {
            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.include_no_data;
            // Looked up as a plain View and checked for null before it is passed on, so a missing
            // include_no_data is reported under its own id by the shared error path.
            View includeNoData = ViewBindings.findChildViewById(rootView, id);
            if (includeNoData == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even if a later
            // view turns out to be missing and the method then throws.
            LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_manage_buttons;
            LinearLayout llManageButtons = ViewBindings.findChildViewById(rootView, id);
            if (llManageButtons == null) {
                break missingId;
            }

            id = R.id.nv_title;
            NavigationView nvTitle = ViewBindings.findChildViewById(rootView, id);
            if (nvTitle == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            RefreshHeaderView refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.rv_album;
            RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbum == null) {
                break missingId;
            }

            id = R.id.srl_album;
            SmartRefreshLayout srlAlbum = ViewBindings.findChildViewById(rootView, id);
            if (srlAlbum == null) {
                break missingId;
            }

            id = R.id.tv_delete_selected;
            TextView tvDeleteSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteSelected == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // The root is only cast to ConstraintLayout, so a root of another type fails here with
            // a ClassCastException after every lookup has passed.
            return new ActivityPetAlbumBinding((ConstraintLayout) rootView, cbSelectAll, binding_includeNoData,
                    llBottom, llManageButtons, nvTitle, refreshHeader, rvAlbum, srlAlbum, tvDeleteSelected, tvUpload);
        }
        // id still holds the last id assigned before the break, so the message names the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
