/*
 * Reloads both the client model and the partner model of the report with the client list from
 * ReportFilters, calling getClients once for each model.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

public final class ClientInvoicesRefresher implements ReportRefreshable {
   private FacturiClientiReport report;

   public ClientInvoicesRefresher(FacturiClientiReport report) {
      this.report = report;
   }

   @Override
   public final void refresh() {
      StockListModel model = FacturiClientiReport.getClientModel(this.report);
      model.setItems(ReportFilters.getClients());
      model = FacturiClientiReport.getPartnerModel(this.report);
      model.setItems(ReportFilters.getClients());
   }
}
