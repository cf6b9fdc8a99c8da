/*
 * Shifts a text view's left compound drawable upward so that, with several lines of text, it sits
 * beside the first line rather than at the vertical middle, recomputing its bounds after every
 * layout pass.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SpecialTextView extends AppCompatTextView {

    private static final String TAG = "SpecialTextView";

    public SpecialTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void handleLeftDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        if (drawableLeft == null) {
            return;
        }

        int lineCount = getLineCount();
        int maxLines = getMaxLines();
        int realLines = Math.min(lineCount, maxLines);
        // With 3 visible lines this is (1 - 1/3) * -1 ≈ -0.67, so a 90 px content height gives
        // offsetY = 90 * -0.67 / 2 = -30; a single line gives 0 and no shift.
        float lineHeight = (1 - 1f / realLines) * -1f;

        // shift the left drawable up so it lines up with the first line
        int offsetY = (int) ((getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop()) * lineHeight / 2f);

        drawableLeft.setBounds(0, offsetY, drawableLeft.getIntrinsicWidth(), offsetY + drawableLeft.getIntrinsicHeight());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the parent layout so line count and view bounds are already current.
        handleLeftDrawable();
    }
}
