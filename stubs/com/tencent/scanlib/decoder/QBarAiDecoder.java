/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves.
 * The SDK's native AI decoder is replaced by zxing (com.google.zxing:core), which reads QR codes
 * and the common 1D/2D barcodes:
 * prepareFrame cuts the crop rectangle out of the luminance plane of a camera frame (NV21) and
 * turns it upright by the given orientation (0/90/180/270), into a buffer taken from the app's
 * FrameBufferPool, and writes its width and height into dims;
 * decode reads codes from such a luminance buffer; decodeBitmap reads every code in an image.
 * zxing gives no zoom hint, so getZoomInfo() is always null.
 */
package com.tencent.scanlib.decoder;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.tencent.scanlib.jni.QbarNative;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.util.FrameBufferPool;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QBarAiDecoder {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    private final MultiFormatReader frameReader = new MultiFormatReader();
    private volatile boolean init;

    synchronized void init() {
        frameReader.setHints(HINTS);
        init = true;
    }

    public boolean isInit() {
        return init;
    }

    synchronized void reset() {
        frameReader.reset();
    }

    public QbarNative.QBarZoomInfo getZoomInfo() {
        return null;
    }

    public byte[] prepareFrame(byte[] data, Point size, int orientation, Rect crop, int[] dims) {
        if (data == null || size == null || data.length < size.x * size.y) {
            return null;
        }
        Rect r = crop != null ? crop : new Rect(0, 0, size.x, size.y);
        int cw = r.width();
        int ch = r.height();
        boolean turned = orientation == 90 || orientation == 270;
        int outW = turned ? ch : cw;
        int outH = turned ? cw : ch;
        byte[] out = FrameBufferPool.getInstance().acquire();
        if (out == null || out.length < cw * ch) {
            out = new byte[cw * ch];
        }
        for (int y = 0; y < ch; y++) {
            int row = (r.top + y) * size.x + r.left;
            for (int x = 0; x < cw; x++) {
                byte v = data[row + x];
                switch (orientation) {
                    case 90:
                        out[x * outW + (ch - 1 - y)] = v;
                        break;
                    case 180:
                        out[(ch - 1 - y) * outW + (cw - 1 - x)] = v;
                        break;
                    case 270:
                        out[(cw - 1 - x) * outW + y] = v;
                        break;
                    default:
                        out[y * outW + x] = v;
                        break;
                }
            }
        }
        dims[0] = outW;
        dims[1] = outH;
        return out;
    }

    /** The codes in a luminance buffer of width x height; an empty list when there is none. */
    public synchronized List<ScanResult> decode(byte[] gray, int width, int height) {
        List<ScanResult> results = new ArrayList<>();
        if (!init) {
            return results;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false);
        try {
            Result result = frameReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            results.add(new ScanResult(result.getText()));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return results;
    }

    /** Every code in the image with its position; an empty list when there is none. */
    public List<ScanResultWithDetect> decodeBitmap(Bitmap bitmap) {
        List<ScanResultWithDetect> results = new ArrayList<>();
        if (bitmap == null || !init) {
            return results;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, HINTS)) {
                float cx = w / 2f;
                float cy = h / 2f;
                ResultPoint[] points = result.getResultPoints();
                if (points != null && points.length > 0) {
                    cx = 0;
                    cy = 0;
                    for (ResultPoint p : points) {
                        cx += p.getX();
                        cy += p.getY();
                    }
                    cx /= points.length;
                    cy /= points.length;
                }
                results.add(new ScanResultWithDetect(new ScanResult(result.getText()), cx, cy));
            }
        } catch (NotFoundException e) {
            // no code in the image
        }
        return results;
    }
}
