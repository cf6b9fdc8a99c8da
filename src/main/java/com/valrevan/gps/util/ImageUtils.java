/*
 * Shrinks a photo file. compressImage decodes it downsampled toward 1080x1920 and turns it upright
 * using its EXIF orientation. It then writes an 80-quality JPEG into the external cache, or the
 * internal cache when there is no external one. When decoding or writing fails, it returns the
 * original path instead. decodeSampledBitmap reads only the bounds first, so that
 * calculateInSampleSize can pick a power-of-two factor before the real decode.
 */
package com.valrevan.gps.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.valrevan.gps.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Doubles the factor while half of each side, divided by the factor, still reaches the target,
     * so both decoded sides stay at least the requested size. Example: a 3000x4000 image with a
     * 1080x1920 target gives halves 1500 and 2000. Factor 1 passes, factor 2 fails on height (1000
     * < 1920), so the result is 2 and the decode is 1500x2000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // 宽高的一半除以采样率均不小于目标尺寸时，采样率翻倍
            while ((heightRatio / inSampleSize) >= reqHeight && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static String compressImage(String filePath) {
        File originFile = new File(filePath);
        File cacheDir = MyApplication.instance.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = MyApplication.instance.getCacheDir();
        }
        // The millisecond prefix keeps outputs from calls in different milliseconds apart, even
        // for the same source file.
        File tempFile = new File(cacheDir, "thumb_" + System.currentTimeMillis() + "_" + originFile.getName());
        String newPath = tempFile.getPath();
        Bitmap bitmap = decodeSampledBitmap(filePath, 1080, 1920);
        if (bitmap == null) {
            return filePath;
        }
        // Rotation runs on the already downsampled bitmap. Bitmap.compress does not write an EXIF
        // orientation, so the pixels themselves must be turned upright here.
        int degrees = readExifRotation(filePath);
        if (degrees != 0) {
            bitmap = rotateBitmap(degrees, bitmap);
        }
        File f = new File(newPath);
        try {
            if (!f.exists()) {
                f.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        }
        return f.getPath();
    }

    /**
     * Maps only the three pure-rotation EXIF values to degrees. Flipped or transposed
     * orientations, a missing tag and read errors all give 0.
     */
    public static int readExifRotation(String filePath) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

        // 首先，将inJustDecodeBounds设置为true，只读取图片信息
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 计算采样率
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 设置为false，真正解码图片
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves the memory for
        // the decoded photo.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // 解码图片并返回
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns a new bitmap turned clockwise, with filtering; the input is not recycled here, and
     * null passes through unchanged.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bm) {
        if (bm == null) {
            return bm;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees); // 顺时针旋转度数
        // 重新创建 Bitmap
        Bitmap bmResult = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        return bmResult;
    }
}
