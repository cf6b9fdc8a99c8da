/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * the callback that receives a decoded code or a failure (code and message).
 */
package com.tencent.scanlib.kit;

import com.tencent.scanlib.model.ScanResult;

public interface QBarSdkCallback {
    void onIdentityResult(ScanResult result);

    void onFail(int code, String info);
}
