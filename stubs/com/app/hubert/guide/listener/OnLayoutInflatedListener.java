// Stands in for NewbieGuide's OnLayoutInflatedListener (com.app.hubert.guide), which no registry serves: told the
// view inflated from a guide page's own layout.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
