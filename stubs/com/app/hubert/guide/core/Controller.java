// Stands in for NewbieGuide's Controller (com.app.hubert.guide), which no registry serves: the guide controller under
// its plain name, with showPage.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller extends b {
    Controller(Activity activity, String label, List<GuidePage> pages) {
        super(activity, label, pages);
    }

    public void showPage(int index) {
        p(index);
    }
}
