/*
 * Holds one aged-debtor line: a client name and the amount in each age bucket, with total, balance
 * and extra values kept by ReportRow.
 */
package unnamed;

import java.util.Vector;

public final class AgedDebtorRow extends ReportRow {
   double current;
   double days1to30;
   double days31to60;
   double days61to90;
   double days91to120;
   double over120;
   String clientName;

   /**
    * The parameter order differs from the field order: days91to120 comes before days1to30, so
    * callers must pass the values in this order.
    */
   public AgedDebtorRow(String clientName, double total, double balance, Vector<Double> values, double current, double days91to120, double days1to30, double days31to60, double days61to90, double over120) {
      // ReportRow receives an empty first argument, and the client name is kept in its own field.
      super("", total, balance, values);
      this.clientName = clientName;
      this.current = current;
      this.days91to120 = days91to120;
      this.days1to30 = days1to30;
      this.days31to60 = days31to60;
      this.days61to90 = days61to90;
      this.over120 = over120;
   }
}
