// Stand-in for the vivo push SDK, which no registry serves: push can't be turned on here, so no regId.
package com.vivo.push;

import android.content.Context;
import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    /** The state turnOnPush reports when the push service is not there. */
    public static final int STATE_UNSUPPORTED = 101;

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public void initialize(PushConfig config) {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_UNSUPPORTED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(STATE_UNSUPPORTED);
    }
}
