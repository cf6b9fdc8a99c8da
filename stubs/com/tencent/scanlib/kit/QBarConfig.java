/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * the scan screen's options; the album button is shown.
 */
package com.tencent.scanlib.kit;

public class QBarConfig {
    private boolean showAlbum = true;

    public boolean isShowAlbum() {
        return showAlbum;
    }
}
