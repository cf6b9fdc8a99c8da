/*
 * Helpers for the scanner's file and image input. prepareAiModels copies three bundled model files
 * from assets into the app's files directory unless both stored version markers equal 103. It then
 * returns a parameter object holding their paths, or null if anything throws. loadBitmap reads an
 * image by URI twice, first for its size only and then downsampled, and hands the result to
 * compressBitmap, which re-encodes it as JPEG until it fits about 512 KB.
 */
package com.tencent.scanlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.scanlib.jni.QbarNative;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ScanUtil {

    public static QbarNative.QbarAiModelParam prepareAiModels(Context context) {
        try {
            String modelDir = context.getFilesDir().getAbsolutePath() + File.separator +
                    "qbar";
            File dir = new File(modelDir);
            // If the directory cannot be created, copyFile's FileOutputStream throws, and the
            // catch below makes the method return null.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String superResolutionPath = modelDir + "/QBarSRV1.1.0.26.xnet";
            String detectPath = modelDir + "/QBarDetV1.2.0.26.xnet";
            String segPath = modelDir + "/QBarSegV1.1.0.26.xnet";


            SharedPreferences sp = context.getSharedPreferences("qbar_ai_preference_file", Context.MODE_PRIVATE);
            int aiModelVersion = sp.getInt("qbar_ai_model_version", 0);
            int aiModelCopyVersion = sp.getInt("qbar_ai_model_copy_version", 0);
            // A fresh install reads 0 for both markers and copies. With forceCopy true, files
            // already present are overwritten.
            if (aiModelVersion != 103 || aiModelVersion != aiModelCopyVersion) {
                copyFile(context.getResources().getAssets().open("qbar/QBarSRV1.1.0.26.xnet"), superResolutionPath, true);
                copyFile(context.getResources().getAssets().open("qbar/QBarDetV1.2.0.26.xnet"), detectPath, true);
                copyFile(context.getResources().getAssets().open("qbar/QBarSegV1.1.0.26.xnet"), segPath, true);
                // The markers are written only after all three copies succeed, so a copy that
                // throws leaves them unchanged and the next call copies again; commit on the
                // second edit writes synchronously.
                sp.edit().putInt("qbar_ai_model_version", 103).apply();
                sp.edit().putInt("qbar_ai_model_copy_version", 103).commit();
            }

            // build qBarAiModel params.
            QbarNative.QbarAiModelParam qbarAiModelParam = new QbarNative.QbarAiModelParam();
            qbarAiModelParam.super_resolution_model_path = superResolutionPath;
            qbarAiModelParam.detection_model_path = detectPath;
            qbarAiModelParam.seg_model_path = segPath;
            return qbarAiModelParam;
        } catch (Exception e) {
            Logger.getInstance().error(ScanUtil.class.getSimpleName(), "copy qbar ai model file error! " + e.getMessage());
        }
        return null;
    }

    /**
     * An existing file is kept unless forceCopy is true. An IOException is logged and
     * rethrown as an unchecked exception, so the caller can tell a partial copy from a full one.
     */
    public static void copyFile(InputStream in, String outPath, boolean forceCopy) {
        FileOutputStream fos;
        byte[] buffer = new byte[4096];

        int n;
        File outFile = new File(outPath);
        // The condition reduces to this: copy when the file is missing or forceCopy is set.
        if (!outFile.exists() || (outFile.exists() && forceCopy)) {
            try {
                fos = new FileOutputStream(outFile);
                while ((n = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
                in.close();

                fos.flush();
                fos.close();
            } catch (IOException e) {
                Logger.getInstance().error(ScanUtil.class.getSimpleName(), "copyFile error!" + e.getLocalizedMessage());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static Bitmap loadBitmap(Context context, Uri imageUri) throws IOException {
        if (context == null) {
            return null;
        }
        InputStream is = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and decodes no pixels. It uses up the
        // stream, so a second stream is opened for the real decode.
        dbo.inJustDecodeBounds = true;
        dbo.inDither = true;
        BitmapFactory.decodeStream(is, null, dbo);
        is.close();

        int width = dbo.outWidth;
        int height = dbo.outHeight;

        // -1 means BitmapFactory could not read the image's bounds.
        if (width == -1 || height == -1) {
            return null;
        }

        // For example, a 3000x2000 image gives (int)(3000/720) = 4 and decodes at 750x500, while a
        // 2000x3000 one gives (int)(3000/1080) = 2. Square images take neither branch and stay at
        // 1.
        int be = 1;

        if (width > height && width > 720) {
            be = (int) (width / 720f);
        } else if (width < height && height > 1080) {
            be = (int) (height / 1080f);
        }
        if (be <= 1) {
            be = 1;
        }
        // decode image
        BitmapFactory.Options optionss = new BitmapFactory.Options();
        optionss.inSampleSize = be;
        optionss.inDither = true;
        is = context.getContentResolver().openInputStream(imageUri);
        Bitmap originBitmap = BitmapFactory.decodeStream(is, null, optionss);
        is.close();

        return compressBitmap(originBitmap);
    }

    private static Bitmap compressBitmap(Bitmap originBitmap) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 100 and steps down by 10. Because of integer division the loop stops
        // once the JPEG is at most 525,311 bytes, that is below 513*1024.
        int quality = 100;
        originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 512) {  //循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            baos.reset();//重置baos即清空baos
            quality -= 10;
            originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded anew from the compressed bytes, so it is a different object from
        // originBitmap and carries JPEG artifacts.
        Bitmap result = BitmapFactory.decodeStream(isBm, null, null);
        baos.close();
        isBm.close();
        return result;
    }
}
