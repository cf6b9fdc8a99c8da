/*
 * Process-wide holder for one list of scan results and one bitmap, set and read through plain
 * accessors with no locking.
 */
package com.tencent.scanlib.util;

import android.graphics.Bitmap;

import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.List;

public class ScanResultStore {
    private List<ScanResultWithDetect> results;
    private Bitmap bitmap;

    public static class ScanResultStoreHolder {
        private static final ScanResultStore instance = new ScanResultStore();

        public static ScanResultStore getInstance() {
            return instance;
        }
    }


    public static ScanResultStore getInstance() {
        return ScanResultStoreHolder.getInstance();
    }

    public void clear() {
        if (bitmap != null) {
            // clear recycles the bitmap, so a caller still holding the Bitmap from getBitmap must
            // not draw it afterwards; setBitmap does not recycle the bitmap it replaces.
            bitmap.recycle();
            bitmap = null;
        }
        if(results !=null){
            results = null;
        }
    }

    public List<ScanResultWithDetect> getResults() {
        return results;
    }

    public void setResults(List<ScanResultWithDetect> results) {
        this.results = results;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
