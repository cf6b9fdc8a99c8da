// Stand-in for the Baidu panorama SDK, which no registry serves: start-up reports that the key
// could not be checked (no Baidu server is reached from here).
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    /** The state reported when the key check could not reach Baidu's server. */
    public static final int PERMISSION_CHECK_FAILED = -1;

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(PERMISSION_CHECK_FAILED);
        return true;
    }
}
