// Stands in for NewbieGuide's Controller (com.app.hubert.guide), which no registry serves: shows a guide's pages one
// by one in a dimmed layer over the activity, with holes at the highlighted views and the guide layouts beside them,
// once per label. remove() takes the guide away, showPage(i) shows page i.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private GuideLayer layer;
    private int current = -1;

    Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = new ArrayList<>(pages);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Shows the guide, unless its label was shown before or it has no pages. */
    public void show() {
        // An empty page list returns quietly here; NewbieGuide's Controller.show throws instead.
        if (pages.isEmpty() || layer != null) return;
        if (label != null && prefs().getInt(label, 0) >= 1) return;
        if (label != null) prefs().edit().putInt(label, prefs().getInt(label, 0) + 1).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new GuideLayer(activity);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.post(() -> showPage(0));
    }

    /** Shows page index; past the last page the guide is removed. */
    public void showPage(int index) {
        if (layer == null) return;
        // An index out of range removes the guide here; NewbieGuide's showPage throws for it.
        if (index < 0 || index >= pages.size()) {
            remove();
            return;
        }
        current = index;
        layer.showPage(pages.get(index));
    }

    /** Removes the guide. */
    public void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }

    private void next() {
        showPage(current + 1);
    }

    private final class GuideLayer extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> {
                if (page != null && page.isEverywhereCancelable()) next();
            });
        }

        void showPage(GuidePage page) {
            this.page = page;
            removeAllViews();
            Controller controller = Controller.this;
            for (HighLight h : page.getHighLights()) {
                HighlightOptions options = h.getOptions();
                if (options != null && options.getRelativeGuide() != null) {
                    options.getRelativeGuide().addTo(this, h.rectIn(this), controller);
                }
            }
            if (page.getLayoutRes() != 0) {
                View view = LayoutInflater.from(getContext()).inflate(page.getLayoutRes(), this, false);
                addView(view);
                for (int id : page.getClickToNextIds()) {
                    View target = view.findViewById(id);
                    if (target != null) target.setOnClickListener(v -> next());
                }
                if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(view, Controller.this);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB2000000);
            if (page != null) {
                for (HighLight h : page.getHighLights()) {
                    RectF rect = h.rectIn(this);
                    HighlightOptions options = h.getOptions();
                    if (options != null && options.getOnHighlightDrewListener() != null) {
                        options.getOnHighlightDrewListener().onHighlightDrew(canvas, rect);
                        continue;
                    }
                    switch (h.getShape()) {
                        case CIRCLE:
                            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, clear);
                            break;
                        case OVAL:
                            canvas.drawOval(rect, clear);
                            break;
                        case ROUND_RECTANGLE:
                            canvas.drawRoundRect(rect, h.getRound(), h.getRound(), clear);
                            break;
                        default:
                            canvas.drawRect(rect, clear);
                            break;
                    }
                }
            }
            canvas.restoreToCount(save);
        }
    }
}
