/*
 * A single refresh callback that implementers run on demand.
 */
package unnamed;

public interface ReportRefreshable {
   void refresh();
}
