/*
 * Base adapter for Android spinners. It keeps a list of items of any type and shows each item's
 * toString text in a single TextView row. Subclasses fill it through setItems, which also clamps
 * the remembered selected index. getView and getDropDownView inflate the same layout and keep its
 * TextView in a SpinnerItemHolder tag, so a recycled row skips the id lookup.
 */
package com.valrevan.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valrevan.gps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner 对应的适配器.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter
        implements SpinnerAdapter {
    public Context context;
    public List<T> objects = new ArrayList<>();
    public LayoutInflater inflater;
    public int selectedIndex = 0;

    public AbstractSpinerAdapter(Context context) {
        initContext(context);
    }

    /**
     * Because this method is final, the call from the constructor cannot reach a subclass
     * override. It must run before any view is requested, since both view methods use inflater.
     */
    public final void initContext(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list reference and clamps the index into range: with 3 items, 7 becomes 2 and
     * -1 becomes 0, and an empty list leaves -1. It does not call notifyDataSetChanged.
     */
    public void setItems(List<T> list, int selectedIndex) {
        objects = list;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex >= objects.size()) {
            selectedIndex = objects.size() - 1;
        }
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.U3, null);
            holder = new SpinnerItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.dd);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerItemHolder) convertView.getTag();
        }

        Object item = getItem(position);
        holder.label.setText((String) item);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Returns the item's toString rather than the item, which is why both view methods can
        // cast the result to String.
        return objects.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.U3, null);
            holder = new SpinnerItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.dd);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerItemHolder) convertView.getTag();
        }

        Object item = getItem(position);
        holder.label.setText((String) item);

        return convertView;
    }

    public static class SpinnerItemHolder {
        public TextView label;
    }
}
