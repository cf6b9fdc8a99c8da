// Stands in for NewbieGuide's RelativeGuide (com.app.hubert.guide, shrunk to "e" in the app), which no registry
// serves. Its hooks keep the shrunk names the app overrides: c(margins, layer, view) = offsetMargin,
// e(view, controller) = onLayoutInflated, d(view) = onLayoutInflated without the controller; "a" = MarginInfo.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.b;

public class e extends RelativeGuide {

    public static class a extends RelativeGuide.MarginInfo {
    }

    public e(int layout, int gravity) {
        super(layout, gravity);
    }

    public void c(a marginInfo, ViewGroup viewGroup, View view) {
    }

    public void e(View view, b controller) {
    }

    public void d(View view) {
    }

    @Override
    protected MarginInfo newMarginInfo() {
        return new a();
    }

    @Override
    public void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
        c((a) marginInfo, viewGroup, view);
    }

    @Override
    public void onLayoutInflated(View view, Controller controller) {
        d(view);
        e(view, controller);
    }
}
