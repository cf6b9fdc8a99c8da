// Stands in for NewbieGuide's RelativeGuide (com.app.hubert.guide), which no registry serves: a layout shown next to
// a highlight, on the side given by its gravity. Its margins (a = left, b = top, c = right, d = bottom, in pixels
// within the guide layer) start at the highlight's edge and can be changed in offsetMargin; onLayoutInflated gets the
// inflated view.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {

    public static class MarginInfo {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
    }

    protected final int layout;
    protected final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void onLayoutInflated(View view, Controller controller) {
    }

    protected MarginInfo newMarginInfo() {
        return new MarginInfo();
    }

    /** Inflates the layout into the guide layer beside the highlight's rectangle. */
    public View addTo(ViewGroup layer, RectF rect, Controller controller) {
        View view = LayoutInflater.from(layer.getContext()).inflate(layout, layer, false);
        MarginInfo info = newMarginInfo();
        switch (gravity) {
            case Gravity.TOP:
                info.a = (int) rect.left;
                info.d = (int) (layer.getHeight() - rect.top);
                info.e = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case Gravity.LEFT:
                info.c = (int) (layer.getWidth() - rect.left);
                info.b = (int) rect.top;
                info.e = Gravity.RIGHT | Gravity.TOP;
                break;
            case Gravity.RIGHT:
                info.a = (int) rect.right;
                info.b = (int) rect.top;
                info.e = Gravity.LEFT | Gravity.TOP;
                break;
            default:
                info.a = (int) rect.left;
                info.b = (int) rect.bottom;
                info.e = Gravity.LEFT | Gravity.TOP;
                break;
        }
        offsetMargin(info, layer, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, info.e);
        lp.setMargins(info.a, info.b, info.c, info.d);
        layer.addView(view, lp);
        onLayoutInflated(view, controller);
        return view;
    }
}
