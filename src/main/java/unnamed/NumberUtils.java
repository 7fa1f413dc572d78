package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {

   /**
    * Rounds half up to the given decimals.
    */
   public static double round(double value, int decimals) {
      return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
   }

   /**
    * The amount without VAT: 119.00 at 0.19 gives 100.00.
    */
   public static double netValue(double gross, double vatRate) {
      return round(gross / (1 + vatRate), 2);
   }
}
