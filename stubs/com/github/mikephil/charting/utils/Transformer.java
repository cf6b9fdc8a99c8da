// Stands in for MPAndroidChart's Transformer (com.github.mikephil.charting), which no registry serves: turns data
// values into pixel positions inside the view port, for the value range currently shown.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xMax = 1, yMin, yMax = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value range that fills the view port. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax == xMin ? xMin + 1 : xMax;
        this.yMin = yMin;
        this.yMax = yMax == yMin ? yMin + 1 : yMax;
    }

    public float pixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / (xMax - xMin) * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / (yMax - yMin) * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    public float valueX(float px) {
        return xMin + (px - viewPortHandler.contentLeft()) / (viewPortHandler.contentRight() - viewPortHandler.contentLeft()) * (xMax - xMin);
    }
}
