/*
 * Carries one camera frame through decoding and reports the outcome to the callback held by
 * DecodeManager. A caller stores a frame with setFrame and then calls decodeNextFrame. That method
 * checks that the decoder is initialised and idle, has it prepare the frame, decodes only if the
 * task's session still matches the current one, and returns the prepared buffer to
 * FrameBufferPool. decodeFrame raises DecodeManager's decoding flag around the decode, and reset
 * clears the stored frame so the object can be reused.
 */
package com.tencent.scanlib.frame;

import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.scanlib.decoder.DecodeManager;
import com.tencent.scanlib.decoder.QBarAiDecoder;
import com.tencent.scanlib.jni.QbarNative;
import com.tencent.scanlib.util.FrameBufferPool;
import com.tencent.scanlib.util.Logger;

import java.util.List;

public class FrameDecodeTask {

    /**
     * Compared with DecodeManager's current session before decoding, so a frame from an older
     * session is reported as empty instead of decoded.
     */
    private long sessionId;
    /**
     * Passed to prepareFrame and then read by decode as width and height; reset leaves it
     * untouched.
     */
    private int[] frameDims = new int[2];
    private byte[] frameData;
    private Point frameSize;
    private Rect cropRect;
    private int orientation;

    private void decodeFrame(byte[] frame) {
        QBarAiDecoder decoder = DecodeManager.getInstance().getDecoder();
        if (!decoder.isInit()) {
            DecodeManager.getInstance().retryInit();
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "qBarAIDecoder is not init, retryInitQBar!");
            return;
        }

        DecodeManager.getInstance().setDecoding(true);
        DecodeManager.getInstance().reset();
        List results = decoder.decode(frame, frameDims[0], frameDims[1]);
        QbarNative.QBarZoomInfo zoomInfo = decoder.getZoomInfo();
        Float zoom = null;
        // zoom when nothing was decoded at all, or when the decoder asks for it on an empty result
        if (zoomInfo != null && (results == null || (results.isEmpty() && zoomInfo.isZoom))) {
            // For example, a null list zooms whenever zoomInfo exists, an empty list zooms only if
            // isZoom is true, and a non-empty list never zooms.
            zoom = zoomInfo.zoomFactor;
        }

        DecodeManager.DecodeCallback callback = DecodeManager.getInstance().getCallback();
        if (callback != null) {
            if (zoom != null) {
                // The count is 0 for a null list. The zoom event comes in addition to onResults or
                // onEmpty, not instead of them.
                callback.onZoom(sessionId, new ZoomEvent(zoom, results == null ? Integer.valueOf(0) : Integer.valueOf(results.size())));
            }
            if (results != null && !results.isEmpty()) {
                // Tagged with the current session, while onZoom uses the task's session; the two
                // are equal here because decodeNextFrame checked them before calling.
                callback.onResults(DecodeManager.getInstance().getSessionId(), results);
            } else {
                callback.onEmpty();
            }
        } else {
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "current call back is null!");
        }
        DecodeManager.getInstance().setDecoding(false);
    }

    private void notifyEmpty() {
        DecodeManager.DecodeCallback callback = DecodeManager.getInstance().getCallback();
        if (callback != null) {
            callback.onEmpty();
        }
    }


    public void decodeNextFrame() {
        QBarAiDecoder decoder = DecodeManager.getInstance().getDecoder();
        if (!decoder.isInit()) {
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "qBarAIDecoder is not init!, try reiInit");
            DecodeManager.getInstance().retryInit();
            // After starting a retry, progress carries 2000 here, against 0 after a handled frame.
            notifyProgress(2000L);
            return;
        }

        if (DecodeManager.getInstance().isDecoding()) {
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "current has some frame is decoding!");
            // Returns with no callback at all, so this call reports no progress.
            return;
        }

        byte[] frameOutput = decoder.prepareFrame(frameData, frameSize, orientation, cropRect, frameDims);
        if (frameOutput != null && this.sessionId == DecodeManager.getInstance().getSessionId()) {
            decodeFrame(frameOutput);
            // Released only after decodeFrame returns, since decoding and every callback run
            // synchronously on this thread.
            FrameBufferPool.getInstance().release(frameOutput);
        } else {
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "isDecoding! or session != cursession session: " + DecodeManager.getInstance().getSessionId());
            notifyEmpty();
        }
        notifyProgress(0L);
    }

    public void setFrame(long sessionId, byte[] frameData, Point frameSize, Rect cropRect, int orientation) {
        this.sessionId = sessionId;
        this.frameData = frameData;
        this.frameSize = frameSize;
        this.cropRect = cropRect;
        this.orientation = orientation;
    }

    private void notifyProgress(long interval) {
        DecodeManager.DecodeCallback callback = DecodeManager.getInstance().getCallback();
        if (callback != null) {
            callback.onProgress(DecodeManager.getInstance().getSessionId(), interval);
        } else {
            Logger.getInstance().error(FrameDecodeTask.class.getSimpleName(), "ScanDecodeCallBack is null!");
        }
    }

    public void reset() {
        this.sessionId = -1;
        this.frameData = null;
        this.frameSize = null;
        this.cropRect = null;
        this.orientation = -1;
    }
}
