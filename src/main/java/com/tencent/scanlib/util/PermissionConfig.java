package com.tencent.scanlib.util;

import android.Manifest;

/**
 * Permissions the scan screen checks before it starts scanning.
 */
public class PermissionConfig {

    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};
}
