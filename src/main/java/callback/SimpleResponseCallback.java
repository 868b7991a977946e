/*
 * Adds nothing to SuccessCallback; a subclass still supplies onSuccess and the type T.
 */
package callback;

public abstract class SimpleResponseCallback<T> extends SuccessCallback<T> {
}
