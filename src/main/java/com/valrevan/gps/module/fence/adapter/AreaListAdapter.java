/*
 * Binds a list of administrative regions, grouped under initial letters, to a RecyclerView and
 * keeps a single checked region. A row click goes through onRegionClicked. That calls selectRegion
 * to uncheck every item, check the clicked one and refresh the list, then reports the region to
 * the listener taken from the adapter's context.
 */
package com.valrevan.gps.module.fence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.AdministrativeRegionBean;

import java.util.List;

public class AreaListAdapter extends BaseRvAdapter {

    /**
     * Field initializers run after super(c), so this casts the context held by the base class. A
     * context that does not implement OnRegionSelectedListener makes construction throw
     * ClassCastException.
     */
    public OnRegionSelectedListener listener = (OnRegionSelectedListener) context;

    public AreaListAdapter(Context c) {
        super(c);
    }

    /**
     * Marks the given region as the only checked row.
     *
     * @param item chosen region bean
     */
    public final void selectRegion(AdministrativeRegionBean item) {
        // Clearing every item before checking one keeps at most one row checked. With A checked
        // and B chosen, A is cleared and only B shows as checked.
        for (AdministrativeRegionBean region : (List<AdministrativeRegionBean>) (List) items) {
            region.setChecked(false);
        }
        item.setChecked(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaListViewHolder(LayoutInflater.from(context).inflate(R.layout.Z2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Initialize view holder.
        AreaListViewHolder viewHolder = (AreaListViewHolder)holder;
        // Retrieve region.
        AdministrativeRegionBean item = (AdministrativeRegionBean) items.get(position);
        // Bind initial character.
        if (item.isFirst()) {
            viewHolder.initialText.setText(item.getInitial());
            viewHolder.initialText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still reserves the initial's space in the row, unlike GONE.
            viewHolder.initialText.setVisibility(View.INVISIBLE);
        }
        // Bind area name.
        viewHolder.nameText.setText(item.getName());
        // Set checked state.
        if (item.isChecked()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.r));
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.l));
        }
        // Set checked listener.
        viewHolder.itemView.setOnClickListener(v -> onRegionClicked(item, v));
    }

    /**
     * Checks the clicked region and reports it to the listener.
     *
     * @param item region chosen from the list
     * @param view clicked view, unused apart from callback signature parity
     */
    public final void onRegionClicked(AdministrativeRegionBean item, View view) {
        // Selection is updated before the callback, so the listener already sees the new checked
        // state.
        selectRegion(item);
        listener.onRegionSelected(item);
    }

    public class AreaListViewHolder extends RecyclerView.ViewHolder {
        public TextView initialText;
        public TextView nameText;
        public ImageView checkIcon;

        public AreaListViewHolder(@NonNull View itemView) {
            super(itemView);
            initialText = itemView.findViewById(R.id.yh);
            nameText = itemView.findViewById(R.id.qe);
            checkIcon = itemView.findViewById(R.id.d5);
        }
    }

    /**
     * Implemented by the host context, which receives the bean after it has been checked.
     */
    public interface OnRegionSelectedListener {

        void onRegionSelected(AdministrativeRegionBean region);

    }

}
