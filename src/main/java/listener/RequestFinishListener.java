/*
 * A RequestListener whose implementers must supply onFinish; its other hooks keep their empty
 * defaults.
 */
package listener;

public interface RequestFinishListener extends RequestListener {

    @Override
    void onFinish();
}
