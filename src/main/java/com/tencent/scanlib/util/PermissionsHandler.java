/*
 * Runs the runtime-permission flow for an Activity and reports the outcome through one stored
 * callback. checkPermissions tests each permission against the package manager. If any is missing,
 * it asks the system with request code 100; otherwise it calls onGranted at once. The Activity
 * must forward its result to onRequestPermissionsResult, which grants when nothing was denied and
 * otherwise reports onDenied or shows a dialog offering the app's settings page. The callback and
 * the dialog are instance state shared across calls.
 */
package com.tencent.scanlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHandler {

    /**
     * Global switch read on each denial: true shows the settings dialog, false reports onDenied
     * directly.
     */
    public static boolean showSettingsOnDenied = true;

    /**
     * Built on the first denial and kept until cancelled; its buttons act on the Activity it was
     * built with.
     */
    Dialog dialog;


    public static final class PermissionsHandlerHolder {
        private static final PermissionsHandler instance = new PermissionsHandler();

        public static PermissionsHandler getInstance() {
            return instance;
        }
    }

    public static PermissionsHandler getInstance() {
        return PermissionsHandlerHolder.getInstance();
    }


    /**
     * Only one callback can be pending; calling checkPermissions again before the result arrives
     * replaces it.
     */
    private PermissionCallback callback;

    public void checkPermissions(Activity context, String[] permissions, PermissionCallback callback) {
        if (context == null) {
            Logger.getInstance().error(PermissionsHandler.class.getSimpleName(), "checkPermissions context is null");
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            Logger.getInstance().error(PermissionsHandler.class.getSimpleName(), "checkPermissions packageManager is null");
            return;
        }
        this.callback = callback;
        List<String> permissionRequests = new ArrayList<>();
        String packageName = context.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            boolean result = packageManager.checkPermission(permissions[i], packageName) == PackageManager.PERMISSION_GRANTED;
            if (!result) {
                permissionRequests.add(permissions[i]);
            }
        }
        if (permissionRequests.size() > 0) {
            // Passes the full input array together with request code 100, which
            // onRequestPermissionsResult matches on.
            context.requestPermissions(permissions, 100);
        } else {
            callback.onGranted();
        }
    }

    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }

    private PermissionsHandler() {
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permission, int[] grantResults) {
        // Results for any other request code are ignored.
        if (100 == requestCode) {
            boolean hasDenied = false;
            // One denied entry is enough to take the denial path; an empty grantResults array
            // counts as all granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                }
            }
            if (hasDenied) {
                if (showSettingsOnDenied) {
                    // The callback stays pending until the user chooses in the dialog.
                    showSettingsDialog(context);
                } else {
                    callback.onDenied();
                    clearCallback();
                }
            } else {
                if (callback != null) {
                    callback.onGranted();
                    clearCallback();
                }
            }
        }
    }

    private void showSettingsDialog(final Activity context) {
        final String packageName = context.getPackageName();
        if (dialog == null) {
            // The positive button clears the callback without calling it, opens the app's details
            // settings page and finishes the Activity. The negative button and a cancel both
            // report onDenied.
            dialog = new AlertDialog.Builder(context).setMessage("已禁用权限，请手动授予").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelDialog();
                    clearCallback();
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                    context.finish();

                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelDialog();
                    if (callback != null) {
                        callback.onDenied();
                    }
                    clearCallback();

                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Drops the cached reference only when it points to this dialog, so a back
                    // press or an outside tap lets the next denial build a new one.
                    if (dialog == dialogInterface) {
                        dialog = null;
                    }
                    if (callback != null) {
                        callback.onDenied();
                    }
                    clearCallback();
                }
            }).create();
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog is cached.
     */
    private void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }


    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }


}
