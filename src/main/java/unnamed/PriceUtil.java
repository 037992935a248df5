/*
 * Multiplies prices in BigDecimal rather than in double.
 */
package unnamed;

import java.math.BigDecimal;

public class PriceUtil {
    /** price x quantity, exact to the cent (19.9 x 3 is 59.7). */
    public static double multiply(double price, int quantity) {
        // valueOf goes through the double's shortest decimal text, so 19.9 enters as 19.9; halves
        // round up, so 0.125 x 1 gives 0.13.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
