package listener;

/**
 * Hooks around one request: start, the whole request answered or failed, then finish.
 */
public interface RequestListener {

    default void onRequestStart() {
    }

    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onFinish() {
    }
}
