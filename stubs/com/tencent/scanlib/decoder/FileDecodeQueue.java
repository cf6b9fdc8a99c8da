/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * decodes picked images one after another on a background thread. The image is loaded with the
 * app's ScanUtil.loadBitmap, kept in ScanResultStore (the screen for choosing among several codes
 * shows it), and every code in it is handed to the callback together with the request time it
 * was asked with (an empty list when the image holds none or cannot be read).
 */
package com.tencent.scanlib.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.util.ScanResultStore;
import com.tencent.scanlib.util.ScanUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FileDecodeQueue {
    private static final FileDecodeQueue INSTANCE = new FileDecodeQueue();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "qbar-file-decode");
            t.setDaemon(true);
            return t;
        }
    });

    public interface FileDecodeCallBack {
        void afterDecode(long completeTime, List<ScanResultWithDetect> results);
    }

    public static FileDecodeQueue getInstance() {
        return INSTANCE;
    }

    public void addDecodeTask(final Context context, final long requestTime, final Uri imageUri,
                              final FileDecodeCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<ScanResultWithDetect> results = new ArrayList<>();
                try {
                    Bitmap bitmap = ScanUtil.loadBitmap(context, imageUri);
                    if (bitmap != null) {
                        results = DecodeManager.getInstance().getDecoder().decodeBitmap(bitmap);
                        ScanResultStore.getInstance().setBitmap(bitmap);
                    }
                } catch (IOException e) {
                    Log.e("FileDecodeQueue", "cannot read image " + imageUri, e);
                }
                callBack.afterDecode(requestTime, results);
            }
        });
    }
}
