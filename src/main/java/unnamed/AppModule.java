package unnamed;

import java.util.Collection;
import java.util.Hashtable;

/**
 * A module of the program: configured by init, it gives the panels it adds to the window.
 */
public interface AppModule {
   Collection getPanels();

   void init(String[] params, Hashtable data);
}
