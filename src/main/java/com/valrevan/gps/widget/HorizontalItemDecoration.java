/*
 * Spaces items in a horizontal list so that neighbours are separated by the given dp gap, while
 * the first item gets no left offset and the last item no right offset.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HorizontalItemDecoration(int space) {
        this.space = SizeUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each neighbouring pair gets space/2 from each side, so an odd pixel gap loses one, e.g.
        // 15 px gives 7 + 7. A single item takes the first branch.
        int count = parent.getAdapter().getItemCount();
        if (position == 0) {
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (position == count - 1) {
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
