/*
 * Checks storage and camera permissions and builds timestamped File paths for photos and videos in
 * the app's external files directories. It can also turn such a file into a FileProvider content
 * URI. The create methods only build a File object and do not create the file on disk.
 */
package com.valrevan.gps.module.web;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebFileHelper {
    public static String[] permissions = new String[] {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE,
            permission.CAMERA
    };

    /**
     * Returns the entries of permissions that are denied, in the same order; the result is an
     * empty array when all of them are granted.
     */
    public static String[] getDeniedPermissions(Context context) {
        List<String> denied = new ArrayList<>();
        for(String tt: permissions) {
            if (ContextCompat.checkSelfPermission(context, tt) == PackageManager.PERMISSION_DENIED) {
                denied.add(tt);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    public static File createImageFile(Context context) {
        // Names differ only down to the second, so two files made in the same second get the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return createFileInDir(context, Environment.DIRECTORY_PICTURES, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Returns null when the directory lookup throws, when it returns null because external storage
     * is unavailable, or when the directory cannot be created.
     */
    public static File createFileInDir(Context context, String dir, String filename) {
        File storageDir = null;

        try {
            storageDir =  context.getExternalFilesDir(dir);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // 外部存储不可用时没有目录
        if (storageDir == null) {
            return null;
        }

        if (storageDir.exists() || storageDir.mkdirs()) {
            return new File(storageDir.getPath() + File.separator + filename);
        }

        return null;
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // one of its configured paths, or FileProvider throws.
        return FileProvider.getUriForFile(context,"com.valrevan.coolpet.fileProvider", file);
    }

    public static File createVideoFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return createFileInDir(context, Environment.DIRECTORY_MOVIES, "Vdeio_" + timeStamp + ".mp4");
    }
}
