// Stands in for NewbieGuide's OnHighlightDrewListener (com.app.hubert.guide), which no registry serves: draws a
// highlight's hole in the guide's dimmed layer itself.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
