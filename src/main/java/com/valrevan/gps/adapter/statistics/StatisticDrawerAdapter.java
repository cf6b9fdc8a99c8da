/*
 * Lists plain text labels for a drawer, highlights the row at selectedPosition, and reports taps
 * by position to the registered listener. The adapter never changes selectedPosition itself.
 * Whoever sets it must call notifyDataSetChanged for the highlight to move.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;

import java.util.List;

public class StatisticDrawerAdapter extends BaseRvAdapter {
    /**
     * -1 highlights no row, since no position equals it.
     */
    public int selectedPosition = -1;

    public StatisticDrawerAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show after
     * the next refresh.
     */
    public void setData(List<String> data) {
        items = data;
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StatisticDrawerViewHolder viewHolder = (StatisticDrawerViewHolder) holder;
        String item = (String) items.get(position);
        viewHolder.label.setText(item);
        // Both branches set the background and the text colour, because a recycled label may still
        // show the other state. For example, with selectedPosition 2, only row 2 gets
        // R.drawable.e9 and white text.
        if (position == selectedPosition) {
            viewHolder.label.setBackgroundResource(R.drawable.e9);
            viewHolder.label.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.label.setBackgroundResource(R.drawable.h9);
            viewHolder.label.setTextColor(Color.parseColor("#555555"));
        }
        // The position is captured at bind time and passed unchanged to the listener.
        viewHolder.label.setOnClickListener(v -> onItemClick(position, v));
    }

    public final void onItemClick(int position, View view) {
        if (listener != null) listener.onItemClick(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatisticDrawerViewHolder(LayoutInflater.from(context).inflate(R.layout.W3, parent, false));
    }

    public class StatisticDrawerViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StatisticDrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.rm);
        }
    }
}
