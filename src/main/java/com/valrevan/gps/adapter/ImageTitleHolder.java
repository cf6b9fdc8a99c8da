/*
 * Holds the icon, title and subtitle views of one banner page, looked up once when the holder is
 * created so each later bind sets content without searching the layout.
 */
package com.valrevan.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;

/**
 * des：BannerImageTitleAdapter Holder
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ImageTitleHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.W5);
        title = itemView.findViewById(R.id.rm);
        subtitle = itemView.findViewById(R.id.Sl);
    }
}
