package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.b0;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = b0.a(left);
        this.top = b0.a(top);
        this.right = b0.a(right);
        this.bottom = b0.a(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same four insets, fixed at construction, replacing whatever super
        // set.
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
