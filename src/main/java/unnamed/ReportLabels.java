/*
 * A shared label constant for report totals.
 */
package unnamed;

public final class ReportLabels {
   public static final String total = "Total";
}
