// Stands in for NewbieGuide's Builder (com.app.hubert.guide), which no registry serves: collects a guide's label and
// pages.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private String label;
    private final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * Builds with no label check, unlike NewbieGuide, which throws for an empty label.
     */
    public Controller show() {
        Controller controller = new Controller(activity, label, pages);
        controller.show();
        return controller;
    }
}
