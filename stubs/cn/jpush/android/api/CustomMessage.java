// Stand-in for the JPush SDK, which no registry serves: a custom (pass-through) message, which the SDK does not show itself.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}
