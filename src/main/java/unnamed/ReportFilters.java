package unnamed;

import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * The choices the reports' filters offer.
 */
public final class ReportFilters {
   private static final ReportFilters instance = new ReportFilters();

   public static ReportFilters getInstance() {
      return instance;
   }

   public static Vector<Client> getClients() {
      return DataRepository.clients("order by c.name");
   }
}
