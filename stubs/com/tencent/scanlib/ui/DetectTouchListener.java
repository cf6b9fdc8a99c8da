/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * told which of the codes marked in an image the user tapped.
 */
package com.tencent.scanlib.ui;

import com.tencent.scanlib.model.ScanResult;

public interface DetectTouchListener {
    void onCodeSelected(ScanResult result);
}
