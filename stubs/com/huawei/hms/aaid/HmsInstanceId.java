// Stand-in for Huawei's push (HMS) SDK, which no registry serves: there are no HMS here, so no token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
