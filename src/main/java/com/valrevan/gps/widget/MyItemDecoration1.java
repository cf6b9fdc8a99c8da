/*
 * Spaces items laid out in rows of three. Each item gets the same left, right and top margin, and
 * every row but the last also gets a bottom margin.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Objects;

public class MyItemDecoration1 extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public MyItemDecoration1(int left, int top, int right, int bottom) {
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取当前位置和总数
        int pos = parent.getChildAdapterPosition(view);
        int total = Objects.requireNonNull(parent.getAdapter()).getItemCount();
        // 每行显示的个数
        int columnNum = 3;

        // Rows are counted with a fixed 3 per row. Example with 7 items: the last row is (7 − 1)/3
        // = 2, so position 6 gets bottom 0 while positions 0–5 keep the margin.
        int row = pos / columnNum;
        int totalRows = (total - 1) / columnNum; // 最后一行的行号
        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        // 最后一行不需要bottom的行间距，其他行需要设置行间距
        outRect.bottom = row == totalRows ? 0 : bottom;
    }
}
