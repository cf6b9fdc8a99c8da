/*
 * Receives FileDecodeQueue's completion callback on whatever thread the queue uses and posts a
 * DecodeResultTask to the activity's UI thread. It passes along the request time it was created
 * with, so the task can match the result to its request.
 */
package com.tencent.scanlib.activity;

import com.tencent.scanlib.decoder.FileDecodeQueue;
import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.List;

class DecodeCallback implements FileDecodeQueue.FileDecodeCallBack {
    final QBarCodeScanActivity activity;
    final long requestTime;

    public DecodeCallback(QBarCodeScanActivity activity, long requestTime) {
        this.activity = activity;
        this.requestTime = requestTime;
    }

    @Override
    public void afterDecode(long completeTime, final List<ScanResultWithDetect> results) {
        activity.runOnUiThread(new DecodeResultTask(this, completeTime, results));
    }

}
