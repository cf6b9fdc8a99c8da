// Stand-in for the vivo push SDK, which no registry serves: a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String title;
    private String content;

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
