// Stands in for the Baidu panorama SDK, which no registry serves: receives panorama loading events.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onDescriptionLoadEnd(String description);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String message, int type);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
