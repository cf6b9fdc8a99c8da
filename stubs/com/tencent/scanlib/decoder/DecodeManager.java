/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * holds the shared frame decoder, the decoding flag, the current scan session (frames of an older
 * session are dropped) and the callback that receives what the app's FrameDecodeTask finds.
 */
package com.tencent.scanlib.decoder;

import com.tencent.scanlib.kit.QBarCodeKit;

import com.tencent.scanlib.frame.ZoomEvent;
import com.tencent.scanlib.model.ScanResult;

import java.util.List;

public class DecodeManager {
    private static final DecodeManager INSTANCE = new DecodeManager();

    private final QBarAiDecoder decoder = new QBarAiDecoder();
    private volatile boolean decoding;
    private volatile long sessionId;
    private volatile DecodeCallback callback;

    public interface DecodeCallback {
        void onZoom(long sessionId, ZoomEvent event);

        void onResults(long sessionId, List<ScanResult> results);

        void onEmpty();

        /** The next frame may be offered after interval milliseconds. */
        void onProgress(long sessionId, long interval);
    }

    public static DecodeManager getInstance() {
        return INSTANCE;
    }

    public QBarAiDecoder getDecoder() {
        return decoder;
    }

    /** The decoder starts only under a granted SDK licence (see QBarCodeKit). */
    public void retryInit() {
        if (QBarCodeKit.isLicensed()) {
            decoder.init();
        }
    }

    public boolean isDecoding() {
        return decoding;
    }

    public void setDecoding(boolean decoding) {
        this.decoding = decoding;
    }

    /** Clears the decoder's state before the next frame. */
    public void reset() {
        decoder.reset();
    }

    public DecodeCallback getCallback() {
        return callback;
    }

    public void setCallback(DecodeCallback callback) {
        this.callback = callback;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Starts a new session and returns its id; frames of earlier sessions are no longer decoded. */
    public synchronized long newSession() {
        return ++sessionId;
    }
}
