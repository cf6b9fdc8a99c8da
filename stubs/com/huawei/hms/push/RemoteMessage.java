// Stand-in for Huawei's push (HMS) SDK, which no registry serves: a received message.
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;

    public String getData() {
        return data;
    }
}
