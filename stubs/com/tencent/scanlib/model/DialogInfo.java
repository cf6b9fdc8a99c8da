/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * what a dialog of the scan screens shows.
 */
package com.tencent.scanlib.model;

public class DialogInfo {
    public String message;
}
