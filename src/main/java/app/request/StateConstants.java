/*
 * Holds two mutable static mode values, 1 and 2.
 */
package app.request;

import com.ixtero.android.common.base.JsonResponseHandler;

public class StateConstants extends JsonResponseHandler {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
}
