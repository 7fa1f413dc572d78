package unnamed;

/**
 * A panel of a module: its class, made by name, and its tab title.
 */
public final class PanelDescriptor {
   public final String className;
   public final String title;

   public PanelDescriptor(String className, String title) {
      this.className = className;
      this.title = title;
   }
}
