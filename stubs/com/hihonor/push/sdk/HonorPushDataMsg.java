// Stand-in for the Honor push SDK, which no registry serves: a received data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() {
        return data;
    }
}
