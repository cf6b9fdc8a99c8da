/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * a decoded code together with where it was found in the image (the centre of its result points,
 * in image pixels).
 */
package com.tencent.scanlib.model;

public class ScanResultWithDetect {
    private final ScanResult scanResult;
    private final float centerX;
    private final float centerY;

    public ScanResultWithDetect(ScanResult scanResult, float centerX, float centerY) {
        this.scanResult = scanResult;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }
}
