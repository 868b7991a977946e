package callback;

/**
 * A callback that only cares about success.
 */
public abstract class SuccessCallback<T> extends ResponseCallback<T> {
}
