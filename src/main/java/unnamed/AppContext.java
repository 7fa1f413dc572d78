package unnamed;

/**
 * What the modules share while the program runs.
 */
public final class AppContext {
   private static final AppContext instance = new AppContext();
   public Object logic;

   public static AppContext getInstance() {
      return instance;
   }
}
