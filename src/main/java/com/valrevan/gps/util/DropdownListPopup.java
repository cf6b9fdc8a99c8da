/*
 * Shows a list in a popup under an anchor view, as wide as the anchor, and reports the tapped row
 * index to a listener before closing the popup.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valrevan.gps.R;

public class DropdownListPopup {

    public interface ItemClickListener {
        void onClick(int position);
    }

    /**
     * The popup takes the anchor's width. The height argument goes through SizeUtils.dp2px before use.
     * Passing focusable=true together with a background lets back and outside touches dismiss it.
     */
    public static void showDropdownList(Context context, View anchor, int height, BaseAdapter adapter, ItemClickListener itemClickListener) {
        // 获取PopupWindow的布局
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_dropdown_list, null);

        // 创建PopupWindow实例，设置宽度和高度
        PopupWindow popupWindow = new PopupWindow(popupView, anchor.getWidth(), com.blankj.utilcode.util.SizeUtils.dp2px(height), true);

        // 设置PopupWindow的属性
        popupWindow.setTouchable(true);
        // The 8 dp elevation is converted to pixels, so the shadow scales with screen density; for
        // example, on a density-3 screen it becomes 24 px.
        popupWindow.setElevation(com.blankj.utilcode.util.SizeUtils.dp2px(8.0F));
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_popup_window));

        // 显示PopupWindow在anchor视图下方
        popupWindow.showAsDropDown(anchor);

        // The list view is filled after showAsDropDown. It belongs to the view the popup already
        // holds, so the rows appear in the open popup once the adapter is set.
        ListView listView = popupView.findViewById(R.id.list_view);
        listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_dropdown_list));

        listView.setAdapter(adapter);
        // The listener runs before dismiss, and every tap closes the popup, so at most one row is
        // reported for each popup shown.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            itemClickListener.onClick(position);
            popupWindow.dismiss();
        });
    }
}
