// Stand-in for the JPush SDK's CustomMessage: the payload of a custom (non-notification) push.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    public CustomMessage(String message) {
        this.message = message;
    }
}
