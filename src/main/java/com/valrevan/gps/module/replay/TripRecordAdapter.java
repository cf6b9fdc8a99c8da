/*
 * Binds trip rows into a RecyclerView with a timeline line beside them. Each row shows the start
 * time, duration, mileage and the start and end addresses, and clicking a row hands its trip to
 * the registered OnItemClickListener. The view type comes from the row's position and the item
 * count, and each holder shapes its timeline line once from it. Empty or fallback addresses are
 * looked up asynchronously through PosClient.geo and written back into the trip, so later binds
 * reuse them. The start address view's tag holds the bound trip, so late callbacks update only a
 * row that still shows it.
 */
package com.valrevan.gps.module.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹列表适配器
 */
public class TripRecordAdapter extends BaseRvAdapter {

    // 行程持续的时间
    public String duration = "";

    /**
     * May stay null; onItemClick then ignores clicks.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TripRecordBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list the adapter shows; never null, so callers may add rows to it and pass it back to
     * setData.
     */
    @SuppressWarnings("unchecked")
    public List<TripRecordBean> getData() {
        if (items == null) {
            items = new ArrayList<TripRecordBean>();
        }
        return (List<TripRecordBean>) items;
    }

    public void setData(List<TripRecordBean> data) {
        // Replaces the list reference, possibly with null; getData then creates an empty list on
        // its next call.
        items = data;
        notifyDataSetChanged();
    }

    public void addData(List<TripRecordBean> data) {
        if (data != null) {
            getData().addAll(data);
        }
        // The line type of each row depends on the row count, so every row is rebound.
        notifyDataSetChanged();
    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    public TripRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // TimelineView picks the line shape from position and count, so with three rows the first,
        // middle and last rows get different types.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TripRecordViewHolder viewHolder = (TripRecordViewHolder) holder;
        TripRecordBean trip = (TripRecordBean) items.get(position);
        // The tag records which trip this row shows now; the geocode callbacks compare against it
        // before writing text.
        viewHolder.startAddressView.setTag(trip);

        viewHolder.startTimeView.setText(DateUtils.utcToLocalDisplay(trip.startTime));
        //维持的时间
        long ts = TimeUtils.getTimeSpan(trip.endTime, trip.startTime, 1);
        duration = DateUtils.formatElapsed(context, ts);
        viewHolder.durationView.setText(context.getString(R.string.B4) +
                "  " + duration);
        // mileage is divided by 1000 before conversion, so 8000 is passed to kmToMileString as 8.0
        // and shown with a "miles" suffix.
        viewHolder.mileageView.setText(context.getString(R.string.y4) + ":  " + AppUtils.kmToMileString(trip.mileage / 1000d) + "miles");
        // A failed lookup stores the B9 string in the trip, so the next bind of that trip tries
        // the lookup again.
        if (StringUtils.isEmpty(trip.startAddress) ||
                StringUtils.equals(trip.startAddress, context.getString(R.string.B9))) {
            PosClient.geo(trip.startLat, trip.startLon, trip.startLatC,
                    trip.startLonC, trip.carId + "", 114, false,
                    new PosClient.OnGEOListener() {
                        @Override
                        public void onFail() {
                            if (viewHolder.startAddressView.getTag() == trip) {
                                viewHolder.startAddressView.setText(context.getString(R.string.B9));
                            }
                            // The callback arrives later, when the row may show another trip, so
                            // the text is set only for this trip and the result is stored in it.
                            trip.startAddress = context.getString(R.string.B9);
                        }

                        @Override
                        public void onSuccess(String address) {
                            if (viewHolder.startAddressView.getTag() == trip) {
                                viewHolder.startAddressView.setText(address);
                            }
                            // Writing the address into the trip lets later binds show it
                            // without another lookup.
                            trip.startAddress = address;
                        }
                    });
        } else {
            viewHolder.startAddressView.setText(trip.startAddress);
        }

        if (StringUtils.isEmpty(trip.endAddress) ||
                StringUtils.equals(trip.endAddress, context.getString(R.string.B9))) {
            PosClient.geo(trip.endLat, trip.endLon, trip.endLatC,
                    trip.endLonC, trip.carId + "", 114, false,
                    new PosClient.OnGEOListener() {
                        @Override
                        public void onFail() {
                            // The start address view's tag is checked here too, since only that
                            // view carries the trip tag.
                            if (viewHolder.startAddressView.getTag() == trip) {
                                viewHolder.endAddressView.setText(context.getString(R.string.B9));
                            }
                            trip.endAddress = context.getString(R.string.B9);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (viewHolder.startAddressView.getTag() == trip) {
                                viewHolder.endAddressView.setText(result);
                            }
                            trip.endAddress = result;
                        }
                    });
        } else {
            viewHolder.endAddressView.setText(trip.endAddress);
        }
        // The listener is read at click time, so setting it after binding still takes effect.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(trip, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is passed on so the holder can shape its timeline line once.
        return new TripRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.c4,
                parent, false), viewType);
    }

    public final void onItemClick(TripRecordBean trip, View view) {
        if (listener != null) listener.onItemClick(trip);
    }


    public class TripRecordViewHolder extends RecyclerView.ViewHolder {

        public TimelineView timeline;

        public TextView startTimeView;
        public TextView startAddressView;
        public TextView endAddressView;
        public TextView durationView;
        public TextView mileageView;

        public TripRecordViewHolder(@NonNull View v, int viewType) {
            super(v);
            timeline = v.findViewById(R.id.sd);
            startTimeView = v.findViewById(R.id.om);
            startAddressView = v.findViewById(R.id.vl);
            endAddressView = v.findViewById(R.id.mg);
            durationView = v.findViewById(R.id.Gm);
            mileageView = v.findViewById(R.id.Fm);

            // Shaping happens only here; RecyclerView reuses a holder only for rows of the same
            // view type, so the line stays correct.
            timeline.initLine(viewType);
        }
    }

}
