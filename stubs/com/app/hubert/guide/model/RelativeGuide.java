// Stands in for NewbieGuide's RelativeGuide (com.app.hubert.guide), which no registry serves: a layout shown next to
// a highlight, on the side given by its gravity. Its margins (in pixels within the guide layer) start at the
// highlight's edge and can be changed in offsetMargin; onLayoutInflated gets the inflated view (first alone, then
// with the controller).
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
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    protected final int layout;
    protected final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void onLayoutInflated(View view) {
    }

    public void onLayoutInflated(View view, Controller controller) {
    }

    /** Inflates the layout into the guide layer beside the highlight's rectangle. */
    public View addTo(ViewGroup layer, RectF rect, Controller controller) {
        View view = LayoutInflater.from(layer.getContext()).inflate(layout, layer, false);
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            case Gravity.TOP:
                info.leftMargin = (int) rect.left;
                info.bottomMargin = (int) (layer.getHeight() - rect.top);
                info.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case Gravity.LEFT:
                info.rightMargin = (int) (layer.getWidth() - rect.left);
                info.topMargin = (int) rect.top;
                info.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) rect.right;
                info.topMargin = (int) rect.top;
                info.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            default:
                info.leftMargin = (int) rect.left;
                info.topMargin = (int) rect.bottom;
                info.gravity = Gravity.LEFT | Gravity.TOP;
                break;
        }
        offsetMargin(info, layer, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        layer.addView(view, lp);
        onLayoutInflated(view);
        onLayoutInflated(view, controller);
        return view;
    }
}
