package unnamed;

import java.text.Normalizer;

public final class TextSanitizer {

   /**
    * Romanian diacritics become plain letters, for the DBF files.
    */
   public static String sanitize(String text) {
      return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
   }
}
