package unnamed;

import java.util.Locale;

public final class StringUtils {

   /**
    * A fiscal code as compared and exported: no spaces, upper case, without a leading "RO".
    */
   public static String normalize(String cui) {
      if (cui == null) {
         return "";
      }
      String plain = cui.replace(" ", "").toUpperCase(Locale.ROOT);
      return plain.startsWith("RO") ? plain.substring(2) : plain;
   }

   /**
    * Pads text with fill up to width, on the left when left is true: pad(5, "58", '0', true) is
    * "00058".
    */
   public static String pad(int width, String text, char fill, boolean left) {
      String padding = String.valueOf(fill).repeat(Math.max(0, width - text.length()));
      return left ? padding + text : text + padding;
   }
}
