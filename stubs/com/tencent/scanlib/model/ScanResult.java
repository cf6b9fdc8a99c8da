/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * one decoded code, its text in `data`. Decoding is done with zxing here.
 */
package com.tencent.scanlib.model;

public class ScanResult {
    public String data;

    public ScanResult(String data) {
        this.data = data;
    }
}
