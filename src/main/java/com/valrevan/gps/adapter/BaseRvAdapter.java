/*
 * RecyclerView adapter base with an untyped item list and a context. A null list reports zero
 * rows, and subclasses cast elements to their own type.
 */
package com.valrevan.gps.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<?> items;
    public Context context;

    public BaseRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
