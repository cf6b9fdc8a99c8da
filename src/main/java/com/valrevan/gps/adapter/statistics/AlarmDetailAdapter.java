/*
 * Shows alarm records as a vertical timeline, one row per alarm, with the alarm type's icon as the
 * marker and the address when one is known. The mode field picks the row style: mode 1 shows the
 * adapter's title with labelled type and local time lines. Any other mode sets a row background,
 * folds type and formatted time into the title and hides those lines, and mode 2 also puts an icon
 * after a known address. Rows arrive through setData and later pages through addData, and taps go
 * to the registered OnItemClickListener.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.alarmstatistics.AlarmList;
import com.valrevan.gps.constant.AlertType;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmDetailAdapter extends BaseRvAdapter {
    public int mode;  // 1：显示标题、类型和时间；2：地址后显示图标
    public String title;

    /**
     * Leaves context null, so an adapter built this way cannot create or bind rows, since both use
     * context.
     */
    protected AlarmDetailAdapter() {
        super(null);
    }

    public AlarmDetailAdapter(Context context, String title, int mode) {
        super(context);
        this.title = title;
        this.mode = mode;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AlarmList item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AlarmList> data) {
        // A copy, so later pages can be appended by addData.
        items = new ArrayList<AlarmList>(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating it first when nothing was set. A null page still
     * triggers a refresh.
     */
    @SuppressWarnings("unchecked")
    public void addData(List<AlarmList> data) {
        if (items == null) {
            items = new ArrayList<AlarmList>();
        }
        if (data != null) {
            ((List<AlarmList>) items).addAll(data);
        }
        // The timeline line type of each row depends on the row count, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place. When setData was used, that list is the adapter's own
     * copy.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the row's timeline position class from getTimeLineViewType, computed from
        // its position and the row count. It is handed to the holder so the holder's line is set
        // once at creation.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlarmDetialViewHolder viewHolder = (AlarmDetialViewHolder) holder;
        AlarmList item = (AlarmList) items.get(position);
        viewHolder.timeline.setMarker(context.getDrawable(AlertType.getIconId(context, item.alarmType)));
        if (mode == 1) {
            viewHolder.title.setText(title);
            // Each label and value pair is built as one span, with the label coloured R.color.z
            // and the value R.color.l.
            SpanUtils.with(viewHolder.typeText).append(context.getString(R.string.Q) + ": ")
                    .setForegroundColor(ColorUtils.getColor(R.color.z)).append(AlertType.getName(context, item.alarmType))
                    .setForegroundColor(ColorUtils.getColor(R.color.l)).create();
            SpanUtils.with(viewHolder.timeText).append(context.getString(R.string.Wh) + " ")
                    .setForegroundColor(ColorUtils.getColor(R.color.z))
                    .append(DateUtils.utcToLocalDisplay(item.alarmTime))
                    .setForegroundColor(ColorUtils.getColor(R.color.l))
                    .create();
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.k9);
            viewHolder.title.setText(AlertType.getName(context, item.alarmType) + "  " + DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", item.alarmTime));
            viewHolder.typeText.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
        }
        // An empty address, or one equal to R.string.B9, counts as unknown. In that case both the
        // text and any end icon are cleared, since a recycled row may still carry them.
        if (!StringUtils.isEmpty(item.address)
                && !StringUtils.equals(item.address, context.getString(R.string.B9))) {
            viewHolder.addressText.setText(context.getString(R.string.B) + " " + item.address);
            if (mode == 2) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are first set
                // to the drawable's minimum size.
                Drawable drawable = context.getDrawable(R.drawable.K8);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.addressText.setCompoundDrawables(null, null, drawable, null);
                viewHolder.addressText.setCompoundDrawablePadding(10);
            }
        } else {
            viewHolder.addressText.setText("");
            viewHolder.addressText.setCompoundDrawables(null, null, null, null);
        }
        // The listener is replaced on every bind, so a recycled row reports its current alarm.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    public final void onItemClick(AlarmList item, View view) {
        if (listener != null) listener.onItemClick(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on so the new holder's timeline line matches the row's position
        // class.
        return new AlarmDetialViewHolder(LayoutInflater.from(context).inflate(R.layout.W2, parent, false), viewType);
    }

    public class AlarmDetialViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView title;
        public TextView typeText;
        public TextView timeText;
        public TextView addressText;
        public LinearLayout container;

        public AlarmDetialViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.sd);
            title = itemView.findViewById(R.id.Re);
            typeText = itemView.findViewById(R.id.le);
            timeText = itemView.findViewById(R.id.ke);
            addressText = itemView.findViewById(R.id.ae);
            container = itemView.findViewById(R.id.A8);
            timeline.initLine(viewType);
        }
    }
}
