package unnamed;

import java.util.Vector;

/**
 * A report row: its label, total and balance, and extra values by column.
 */
public class ReportRow {
   String label;
   double total;
   double balance;
   Vector<Double> values;

   public ReportRow(String label, double total, double balance, Vector<Double> values) {
      this.label = label;
      this.total = total;
      this.balance = balance;
      this.values = values;
   }

   public final double valueAt(int index) {
      return values.get(index);
   }
}
