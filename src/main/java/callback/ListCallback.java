/*
 * Adds nothing to ListResponseCallback; a subclass still names the element type T.
 */
package callback;

public abstract class ListCallback<T> extends ListResponseCallback<T> {
}
