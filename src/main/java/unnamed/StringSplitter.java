/*
 * Splits text at a literal separator character; as with String.split, trailing empty pieces are
 * dropped.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Pattern;

public final class StringSplitter {

   public static Vector<String> split(String text, char separator) {
      return new Vector<>(Arrays.asList(text.split(Pattern.quote(String.valueOf(separator)))));
   }
}
