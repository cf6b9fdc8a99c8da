/*
 * Drives one selectable card on the value-added service page. Once the view is inflated from XML,
 * it looks up its child views by id. setCheck then switches the card between two looks: a selected
 * one (orange outlines, white label text, check mark shown) and an unselected one (gray outlines,
 * gray label text, check mark removed). Callers use the public fields to fill in the title, label,
 * price and description text.
 */
package com.valrevan.gps.module.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.valrevan.gps.R;

/**
 * 增值服务 页面 item布局配置
 */
public class ExtraServiceItemView extends ConstraintLayout {

    public TextView titleText;
    public TextView labelText;
    public TextView priceText;
    public ConstraintLayout innerLayout;
    public ConstraintLayout outerLayout;
    public TextView descText;
    public ImageView checkIcon;
    public ConstraintLayout wrapperLayout;

    public ExtraServiceItemView(@NonNull Context context) {
        super(context);
    }

    public ExtraServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // The fields are filled only here, so the layout must contain every one of these ids. A
        // view built through a constructor alone, with no inflated children, keeps them null, and
        // setCheck would then throw.
        super.onFinishInflate();
        titleText = findViewById(R.id.mTitle);
        labelText = findViewById(R.id.mLabel);
        priceText = findViewById(R.id.mPrice);
        outerLayout = findViewById(R.id.out_layout);
        innerLayout = findViewById(R.id.inner_layout);
        descText = findViewById(R.id.mDesc);
        checkIcon = findViewById(R.id.iv_check);
        // wrapperLayout is looked up with the same out_layout id as outerLayout, so both fields
        // point to one view.
        wrapperLayout = findViewById(R.id.out_layout);
    }

    public void setCheck(boolean check) {
        if (check) {
            //选中状态
            outerLayout.setBackgroundResource(R.drawable.orange_linear_right_top_rect_stroke);
            innerLayout.setBackgroundResource(R.drawable.orange_top_rect_stroke);
            labelText.setTextColor(ColorUtils.getColor(R.color.white));
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            outerLayout.setBackgroundResource(R.drawable.gray_linear_right_top_rect_stroke);
            innerLayout.setBackgroundResource(R.drawable.gray_top_rect_stroke);
            labelText.setTextColor(ColorUtils.getColor(R.color.color_656565));
            checkIcon.setVisibility(View.GONE);
        }
    }
}
