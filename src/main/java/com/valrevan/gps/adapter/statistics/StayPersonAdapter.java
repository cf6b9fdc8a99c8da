/*
 * Shows stay records as a numbered vertical timeline, each row with a formatted stay duration and
 * an address. When a record has no usable address, binding shows an empty address and starts a
 * PosClient reverse geocoding request with the start coordinates. On reply, the row is updated
 * only if it still belongs to that record, and the address is stored into the record so later
 * binds skip the request.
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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.DateUtils;

import java.util.List;
import java.util.Locale;

public class StayPersonAdapter  extends BaseRvAdapter {

    public StayPersonAdapter(Context context) {
        super(context);
    }

    public void setData(List<OperationStay> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which is the same list object the caller passed to
     * setData.
     */
    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    // 将秒数格式化为时长文本
    public final String formatDuration(long duration) {
        // Zero or negative yields an empty string.
        if (duration <= 0) {
            return "";
        } else {
            // Exactly 3600 is not above 3600, so it falls to the minutes branch and shows as 60
            // and 0.
            if (duration > 3600) {
                // Above 3600, the hours and minute-of-hour from DateUtils are joined with the
                // R.string.Y5 and R.string.u8 suffixes.
                String h = DateUtils.formatHours(duration);
                String m = DateUtils.formatMinuteOfHour(duration);
                return h + StringUtils.getString(R.string.Y5) + m + StringUtils.getString(R.string.u8);
            } else {
                if (duration > 60) {
                    // For example, 125 gives s 5 and m 2, shown as 2, u8, 5, Bf. Sixty seconds or
                    // fewer show as the bare count with Bf, e.g. 45 and Bf.
                    long s = duration % 60;
                    double mD = duration / 60.0;
                    long m = (long) mD;
                    return m + StringUtils.getString(R.string.u8) + s + StringUtils.getString(R.string.Bf);
                } else {
                    return duration + StringUtils.getString(R.string.Bf);
                }
            }
        }
    }

    public final void showAddress(TextView addressText, String address) {
        // Writes the R.string.Ng label in R.color.z followed by the address in R.color.l,
        // replacing the view's text.
        SpanUtils.with(addressText).append(context.getString(R.string.Ng))
                .setForegroundColor(ColorUtils.getColor(R.color.z)).append(address)
                .setForegroundColor(ColorUtils.getColor(R.color.l)).create();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StayPersonViewHolder viewHolder = (StayPersonViewHolder) holder;
        OperationStay item = (OperationStay) items.get(position);
        SpanUtils.with(viewHolder.durationText).append(StringUtils.getString(R.string.Fg))
                .setForegroundColor(ColorUtils.getColor(R.color.z)).append(formatDuration(item.duration))
                .setForegroundColor(ColorUtils.getColor(R.color.l)).create();
        // Row numbers start at 1, and Locale.US fixes the digit form used by the R.string.Vc
        // format.
        viewHolder.indexText.setText(String.format(Locale.US, context.getString(R.string.Vc), position + 1));
        // The tag marks which record this view shows, so a late geocoding reply can tell whether
        // the view was recycled for another row.
        viewHolder.addressText.setTag(item);
        // R.string.B9 is what a failed lookup stores, so such records are looked up again on the
        // next bind.
        if (!StringUtils.isEmpty(item.address) && !StringUtils.equals(item.address, context.getString(R.string.B9))) {
            showAddress(viewHolder.addressText, item.address);
            return;
        }
        // Clears the previous row's address while the lookup runs.
        showAddress(viewHolder.addressText, "");
        PosClient.geo(item.startLat, item.startLon, item.startLatC, item.startLonC, item.carId + "", 101, false, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
                if (viewHolder.addressText.getTag() == item) {
                    showAddress(viewHolder.addressText, context.getString(R.string.B9));
                }
                // The bounds check keeps the write from failing if the list shrank or was cleared
                // before the reply arrived.
                if (!CollectionUtils.isEmpty(items) && position < items.size()) {
                    ((OperationStay) items.get(position)).address = context.getString(R.string.B9);
                }
            }

            @Override
            public void onSuccess(String address) {
                if (viewHolder.addressText.getTag() == item) {
                    showAddress(viewHolder.addressText, address);
                }
                if (!CollectionUtils.isEmpty(items) && position < items.size()) {
                    ((OperationStay) items.get(position)).address = address;
                }
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayPersonViewHolder(LayoutInflater.from(context).inflate(R.layout.X3, parent, false), viewType);
    }

    public static class StayPersonViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView indexText;
        public TextView durationText;
        public TextView addressText;

        public StayPersonViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.sd);
            indexText = itemView.findViewById(R.id.om);
            durationText = itemView.findViewById(R.id.Rl);
            addressText = itemView.findViewById(R.id.Ol);
            timeline.initLine(viewType);
        }
    }
}
