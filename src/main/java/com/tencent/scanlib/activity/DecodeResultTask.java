/*
 * Finishes an album decode on the UI thread. It always dismisses the loading dialog first, then
 * acts only on a result matching its request. An empty result shows "no content" and clears the
 * store, one result is returned directly, and two or more go to the selection screen.
 */
package com.tencent.scanlib.activity;

import com.tencent.scanlib.util.ScanResultStore;
import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.List;

class DecodeResultTask implements Runnable {
    final DecodeCallback decodeCallback;
    final long decodeTime;
    final List<ScanResultWithDetect> results;

    public DecodeResultTask(DecodeCallback decodeCallback, long decodeTime, List<ScanResultWithDetect> results) {
        this.decodeCallback = decodeCallback;
        this.decodeTime = decodeTime;
        this.results = results;
    }

    @Override
    public void run() {
        QBarCodeScanActivity.getLoadingDialog(decodeCallback.activity).dismiss();
        // Only handle the result of the request that started this decode
        if (decodeCallback.requestTime == decodeTime && decodeTime != 0) {
            if (results == null || results.isEmpty()) {
                QBarCodeScanActivity.getScanView(decodeCallback.activity).showNoContentResult();

                ScanResultStore.getInstance().clear();
            } else {
                // With one result, only its ScanResult is passed on and the detection data is
                // dropped. With several, the whole list goes to deliverResults.
                if (results.size() == 1) {
                    QBarCodeScanActivity.deliverResult(decodeCallback.activity,
                            results.get(0).getScanResult());
                } else {
                    QBarCodeScanActivity.deliverResults(decodeCallback.activity, results);
                }
            }
        }
    }

}
