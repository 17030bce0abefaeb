package app.util;

/**
 * What BaseActivity.postEventBus posts: a code that tells what changed, and its data.
 */
public class MessageEvent {
    public final int code;
    public final Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
