// Stands in for NewbieGuide's GuidePage (com.app.hubert.guide), which no registry serves: one step of a guide: its
// highlights, whether a tap anywhere moves on, and an optional full-screen layout whose given views move on.
// Shrunk names the app also calls: a(...) = addHighLightWithOptions, l(b) = setEverywhereCancelable,
// m(layout, ids) = setLayoutRes, n(listener) = setOnLayoutInflatedListener.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    final List<HighLight> highLights = new ArrayList<>();
    boolean everywhereCancelable = true;
    int layoutRes;
    int[] clickToNextIds = new int[0];
    OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        return addHighLight(view, shape, round, padding, options);
    }

    public GuidePage a(View view, b.a shape, int round, int padding, c options) {
        return addHighLight(view, HighLight.Shape.valueOf(shape.name()), round, padding, options);
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage l(boolean cancelable) {
        return setEverywhereCancelable(cancelable);
    }

    public GuidePage m(int layoutRes, int... clickToNextIds) {
        this.layoutRes = layoutRes;
        this.clickToNextIds = clickToNextIds;
        return this;
    }

    public GuidePage n(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickToNextIds() {
        return clickToNextIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
