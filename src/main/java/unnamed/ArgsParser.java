package unnamed;

public final class ArgsParser {

   /**
    * The element after name in params, or defaultValue when name is absent or last.
    */
   public static String getArgument(String name, String[] params, String defaultValue) {
      for (int i = 0; i < params.length - 1; i++) {
         if (name.equals(params[i])) {
            return params[i + 1];
         }
      }
      return defaultValue;
   }
}
