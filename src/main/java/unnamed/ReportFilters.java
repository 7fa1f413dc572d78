package unnamed;

import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * The choices the reports' filters offer.
 */
public final class ReportFilters {
   public static Vector<Client> getClients() {
      return DataRepository.clients("order by c.name");
   }
}
