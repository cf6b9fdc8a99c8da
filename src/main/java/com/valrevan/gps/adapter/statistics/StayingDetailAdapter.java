/*
 * Shows stay records as a vertical timeline with the stay time, start and end times and an
 * address, and reports a tapped row's record to the OnItemClickListener. Addresses missing from a
 * record are fetched at bind time through PosClient reverse geocoding. A reply updates the row
 * only if it still shows that record, and it is written back into the list so the next bind reuses
 * it. getData and setData work on the same list object the rows are bound from.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.network.java.PosClient;

import java.util.ArrayList;
import java.util.List;

public class StayingDetailAdapter extends BaseRvAdapter {


    public StayingDetailAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onStayClicked(OperationStay staying);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list the adapter shows; never null, so callers may add rows to it and pass it back to
     * setData.
     */
    @SuppressWarnings("unchecked")
    public List<OperationStay> getData() {
        if (items == null) {
            items = new ArrayList<OperationStay>();
        }
        return (List<OperationStay>) items;
    }

    /**
     * Keeps the caller's list itself, so adding to the list from getData and passing it back here
     * refreshes the rows.
     */
    public void setData(List<OperationStay> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the row's timeline position class from getTimeLineViewType, computed from
        // its position and the row count. The holder uses it once to set its line.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public final void onItemClick(OperationStay item, View view) {
        if (listener != null) listener.onStayClicked(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StayingDetailViewHolder viewHolder = (StayingDetailViewHolder) holder;
        OperationStay item = (OperationStay) items.get(position);
        // stopTime and the start and end times are shown exactly as stored, with no formatting.
        viewHolder.stayText.setText(context.getString(R.string.Fg) + "  " + item.stopTime);
        viewHolder.startText.setText(item.startTime);
        viewHolder.endText.setText(item.endTime);
        // The tag lets a late geocoding reply check that this view still shows the same record.
        viewHolder.addressText.setTag(item);
        // A stored R.string.B9, written by a failed lookup, counts as no address, so that address
        // is requested again on the next bind.
        if (!StringUtils.isEmpty(item.address) && !StringUtils.equals(item.address, context.getString(R.string.B9))) {
            viewHolder.addressText.setText(item.address);
        } else {
            PosClient.geo(item.lat, item.lon, item.latc, item.lonc, item.carId + "", 101, false, new PosClient.OnGEOListener() {
                @Override
                public void onFail() {
                    if (viewHolder.addressText.getTag() == item) {
                        viewHolder.addressText.setText(context.getString(R.string.B9));
                    }
                    // Guards against the list having shrunk or been cleared before the reply
                    // arrived.
                    if (!CollectionUtils.isEmpty(items) && position < items.size()) {
                        ((OperationStay) items.get(position)).address = context.getString(R.string.B9);
                    }
                }

                @Override
                public void onSuccess(String address) {
                    if (viewHolder.addressText.getTag() == item) {
                        viewHolder.addressText.setText(address);
                    }
                    if (!CollectionUtils.isEmpty(items) && position < items.size()) {
                        ((OperationStay) items.get(position)).address = address;
                    }
                }
            });
        }

        // This is set after the address branch, so the listener is attached whether or not a
        // lookup started.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayingDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.Y3, parent, false), viewType);
    }

    public class StayingDetailViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView stayText;
        public TextView startText;
        public TextView endText;
        public TextView addressText;

        /**
         * RecyclerView reuses a holder only for rows of the same view type, so the line set once
         * here stays right when the holder is rebound.
         */
        public StayingDetailViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.sd);
            stayText = itemView.findViewById(R.id.om);
            startText = itemView.findViewById(R.id.vl);
            endText = itemView.findViewById(R.id.mg);
            addressText = itemView.findViewById(R.id.Wh);
            timeline.initLine(viewType);
        }
    }
}
