/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves.
 * The SDK's native decoder is not here (zxing decodes instead), so only the two value holders the
 * app's code uses remain: the paths of the AI model files, and a zoom hint from the decoder.
 */
package com.tencent.scanlib.jni;

public class QbarNative {

    public static class QbarAiModelParam {
        public String super_resolution_model_path;
        public String detection_model_path;
        public String seg_model_path;
    }

    public static class QBarZoomInfo {
        public boolean isZoom;
        public float zoomFactor;
    }
}
