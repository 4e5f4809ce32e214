// Stand-in for the JPush SDK's NotificationMessage: a notification push with its extras as a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * Only the extras are filled here; the SDK's message also carries the title, content and
     * message id.
     */
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
