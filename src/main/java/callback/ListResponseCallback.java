package callback;

import java.util.ArrayList;

/**
 * A callback whose data is a JSON array of T.
 */
public abstract class ListResponseCallback<T> extends ResponseCallback<ArrayList<T>> {
}
