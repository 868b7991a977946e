package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic.
 */
public class NumberUtils {

    /**
     * a / b rounded half-up to scale decimals.
     */
    public static double divide(double a, double b, int scale) {
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }
}
