// Stand-in for the vivo push SDK, which no registry serves: the callback of getRegId.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
