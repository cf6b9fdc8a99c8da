// Stands in for the Baidu panorama SDK, which no registry serves: street panoramas come from
// Baidu's server, which is not reachable here. The view is a plain FrameLayout with a light grey
// background; each setPanorama is answered on the main thread with onLoadPanoramaError.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PanoramaViewListener listener;
    private ImageDefinition imageLevel;
    private double longitude;
    private double latitude;

    public PanoramaView(Context context) {
        super(context);
        setBackgroundColor(0xFFE6E6E6);
    }

    /** Longitude first, then latitude. */
    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        handler.post(() -> {
            if (listener != null) listener.onLoadPanoramaError("no panorama data");
        });
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        this.imageLevel = level;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
