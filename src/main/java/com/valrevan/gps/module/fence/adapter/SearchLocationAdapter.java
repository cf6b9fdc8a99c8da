package com.valrevan.gps.module.fence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.gps.R;
import com.valrevan.gps.bean.SearchLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the POI search result list.
 *
 * <p>Each row shows the location title, its detail and a check mark
 * on the entry that is currently selected.</p>
 */
public class SearchLocationAdapter extends BaseAdapter {

    public Context context;
    public List<SearchLocation> locations = new ArrayList<>();

    public SearchLocationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Exposes the backing list of suggestions so the host can mutate the selection state.
     *
     * @return live list of {@link SearchLocation} rows
     */
    public List<SearchLocation> getLocations() {
        // Returns the live list. Callers change check flags directly and must call
        // notifyDataSetChanged afterwards.
        return locations;
    }

    @Override
    public SearchLocation getItem(int i) {
        return locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so ids are not stable across updates.
        return i;
    }

    /**
     * An empty or null list keeps the current rows; the view is refreshed either way.
     */
    public void updateLocations(List<SearchLocation> locationList) {
        if (locationList != null && locationList.size() > 0) {
            locations.clear();
            locations.addAll(locationList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return locations != null ? locations.size() : 0;
    }

    /**
     * Draws or reuses a row that showcases title, description and selection state.
     *
     * @param i               position of the row
     * @param view            recycled row view, or {@code null} to create a new one
     * @param viewGroup       container hosting the rows
     * @return populated row view for the underlying model
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LocationViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.W4, null);
            holder = new LocationViewHolder(view);
            view.setTag(holder);
        } else {
            // Reused rows carry the holder stored in their tag when first inflated.
            holder = (LocationViewHolder) view.getTag();
        }
        SearchLocation loc = getItem(i);
        holder.titleText.setText(loc.title);
        holder.detailText.setText(loc.detail);
        // Visibility is set on both branches because recycled rows keep the previous row's state.
        if (loc.check) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * ViewHolder caching widgets for a single Search Location row.
     */
    public static class LocationViewHolder {
        public TextView titleText;
        public TextView detailText;
        public ImageView checkIcon;

        public LocationViewHolder(View view) {
            titleText = view.findViewById(R.id.yd);
            detailText = view.findViewById(R.id.xd);
            checkIcon = view.findViewById(R.id.E1);
        }
    }

}
