/*
 * Fills each R.layout.item_home_menu row from one FuncBean. The item's image resource is set on
 * the row's image view, and its function type is passed through
 * SceneManger.INSTANCE.getResourcesByType to give the row's text.
 */
package com.valrevan.gps.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.FuncBean;
import com.valrevan.gps.constant.SceneManger;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<FuncBean, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<FuncBean> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FuncBean item) {
        holder.setImageResource(R.id.R6, item.getImage());
        holder.setText(R.id.xl,
                SceneManger.INSTANCE.getResourcesByType(item.getFuncType()));
    }
}
