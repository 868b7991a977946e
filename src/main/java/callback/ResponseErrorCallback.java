package callback;

/**
 * A callback that only cares about failure.
 */
public abstract class ResponseErrorCallback extends ResponseCallback<String> {

    @Override
    public void onSuccess(String data, String message) {
    }

    @Override
    public abstract void onFailure(String message);
}
