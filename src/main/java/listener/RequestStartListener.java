/*
 * A RequestListener whose implementers must supply onRequestStart; its other hooks keep their
 * empty defaults.
 */
package listener;

public interface RequestStartListener extends RequestListener {

    @Override
    void onRequestStart();
}
