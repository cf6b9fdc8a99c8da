/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves.
 * The kit decodes QR codes and barcodes with zxing (com.google.zxing:core), but only once the SDK
 * licence (app id and key) is granted: no licence server can be reached here, so init always
 * reports that the licence was refused and the decoder stays off. getCallback() is the callback
 * of the SDK's own scan screen, which nothing here sets.
 */
package com.tencent.scanlib.kit;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.scanlib.decoder.DecodeManager;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.ArrayList;
import java.util.List;

public class QBarCodeKit {
    private static final QBarCodeKit INSTANCE = new QBarCodeKit();
    private static QBarSdkCallback callback;

    /** The init result when the licence server refuses (or can't be reached). */
    public static final int LICENCE_REFUSED = -2;
    /** Set only by a granted licence, which no init here gives. */
    static boolean licensed;

    private final QBarConfig qBarConfig = new QBarConfig();

    public interface OnSdkInitListener {
        void onInitResult(int errCode, String errMsg);
    }

    public static boolean isLicensed() {
        return licensed;
    }

    public static QBarCodeKit getInstance() {
        return INSTANCE;
    }

    public static QBarSdkCallback getCallback() {
        return callback;
    }

    public QBarConfig getQBarConfig() {
        return qBarConfig;
    }

    public void initQBarCodeKit(String appId, String appKey, Context context, OnSdkInitListener listener) {
        if (listener != null) {
            listener.onInitResult(LICENCE_REFUSED, "licence refused: the app id and key can't be checked");
        }
    }

    /** Every code found in the image, in no particular order; an empty list when there is none. */
    public List<ScanResult> decodeImageWithQBar(Bitmap bitmap, Context context) {
        List<ScanResult> results = new ArrayList<>();
        for (ScanResultWithDetect found : DecodeManager.getInstance().getDecoder().decodeBitmap(bitmap)) {
            results.add(found.getScanResult());
        }
        return results;
    }
}
