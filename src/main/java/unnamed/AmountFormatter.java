package unnamed;

import java.util.Locale;

/**
 * Amounts as text with '.' for decimals and no grouping, so Double.parseDouble reads them back.
 */
public final class AmountFormatter {

   public static String format(double amount) {
      return format(amount, 2);
   }

   public static String format(double amount, int decimals) {
      return String.format(Locale.ROOT, "%." + decimals + "f", amount);
   }
}
