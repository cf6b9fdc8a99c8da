// Stand-in for the Baidu panorama SDK, which no registry serves: the start-up result callback.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
