package com.tencent.scanlib.frame;

/**
 * A zoom request from the decoder: the zoom factor it asks for and how many results the frame
 * gave (0 when the decoder returned no list).
 */
public class ZoomEvent {
    public final Float zoomFactor;
    public final Integer resultCount;

    public ZoomEvent(Float zoomFactor, Integer resultCount) {
        this.zoomFactor = zoomFactor;
        this.resultCount = resultCount;
    }
}
