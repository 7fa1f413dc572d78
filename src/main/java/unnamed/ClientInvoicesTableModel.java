/*
 * Describes the client-invoice report table: one column per header, each with a span of 1, no
 * sorting, and column settings and sheet name taken from the report. Cell values are formatted
 * strings. The footer has a total label in column 0 and copies the text of the report's value, VAT
 * and grand-total labels.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.deversoft.utils.noarch.Formatters;

public final class ClientInvoicesTableModel implements ReportTableModel {
   private FacturiClientiReport report;

   public ClientInvoicesTableModel(FacturiClientiReport report) {
      this.report = report;
   }

   @Override
   public final int getColumnCount() {
      return FacturiClientiReport.COLUMNS.length;
   }

   @Override
   public final int getColumnSpan(int column) {
      return 1;
   }

   @Override
   public final String getColumnName(int column) {
      return FacturiClientiReport.COLUMNS[column];
   }

   @Override
   public final String getFooterValue(int column) {
      // Column 5 (collected) and any unknown column get an empty footer, because only columns 2 to
      // 4 have totals.
      switch(column) {
      case 0:
         return ReportLabels.total;
      case 1:
      default:
         return "";
      case 2:
         return FacturiClientiReport.getValueTotalLabel(this.report).getText();
      case 3:
         return FacturiClientiReport.getVatTotalLabel(this.report).getText();
      case 4:
         return FacturiClientiReport.getGrandTotalLabel(this.report).getText();
      }
   }

   @Override
   public final String getSheetName() {
      return this.report.getName();
   }

   @Override
   public final Hashtable getColumnMap() {
      return FacturiClientiReport.getColumnSettings(this.report);
   }

   @Override
   public final boolean isSortable() {
      return false;
   }

   @Override
   public final String getCellValue(Object rowData, int column) {
      ClientInvoiceRow row = (ClientInvoiceRow)rowData;
      switch(column) {
      case 0:
         return Formatters.DATE_FORMAT_RO.format(row.date);
      case 1:
         return row.number;
      case 2:
         return AmountFormatter.format(row.value);
      case 3:
         return AmountFormatter.format(row.vat);
      case 4:
         return AmountFormatter.format(row.total);
      case 5:
         return AmountFormatter.format(row.collected);
      // Unlike the footer, which returns "", an unknown column yields null here.
      default:
         return null;
      }
   }
}
