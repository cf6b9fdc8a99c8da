/*
 * Binds BannerBean entries into banner pages that each show an image resource, a title and a
 * subtitle, holding each page's views in an ImageTitleHolder.
 */
package com.valrevan.gps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrevan.gps.R;
import com.valrevan.gps.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

/**
 * des：BannerImageTitleAdapter 适配器
 */
public class BannerImageTitleAdapter extends BannerAdapter<BannerBean, ImageTitleHolder> {
    @Override
    public void onBindView(ImageTitleHolder holder, BannerBean data, int position, int size) {
        holder.icon.setImageResource(data.getImageRes());
        holder.title.setText(data.getTitle());
        holder.subtitle.setText(data.getSubTitle());
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.b3, parent, false));
    }

    /**
     * Starts with no data list. The constructor is protected, so only subclasses or code in this
     * package can create one.
     */
    protected BannerImageTitleAdapter() {
        super(null);
    }
}
