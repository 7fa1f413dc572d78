package unnamed;

import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * The clients of a VAT group.
 */
public final class TvaRegistry {
   private static final TvaRegistry instance = new TvaRegistry();

   public static TvaRegistry getInstance() {
      return instance;
   }

   /**
    * The group's clients; clients have no location here, so every location (-1) is served.
    */
   public final Vector<Client> find(String group, int location) {
      return (Vector<Client>) DataRepository.getInstance().find(EntityTypes.VAT_PAYER_GROUPS, group);
   }
}
