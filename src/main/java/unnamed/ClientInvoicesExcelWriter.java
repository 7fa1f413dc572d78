/*
 * Writes client invoice rows into a jxl worksheet. Each row has the date as text formatted by
 * DATE_FORMAT_RO, the invoice number as text, and value, VAT, total and collected as number cells
 * in columns 2 to 5. Headers come from FacturiClientiReport.COLUMNS, the sheet is named after the
 * report, rows start at 0, and no formatting is applied.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.deversoft.utils.noarch.Formatters;
import ro.deversoft.utils.noarch.Logger;

public final class ClientInvoicesExcelWriter implements ExcelExporter {
   private FacturiClientiReport report;

   public ClientInvoicesExcelWriter(FacturiClientiReport report) {
      this.report = report;
   }

   @Override
   public final void writeRow(Object rowData, WritableSheet sheet, int rowIndex) {
      ClientInvoiceRow row = (ClientInvoiceRow)rowData;

      try {
         // The date goes in as a Label, so the spreadsheet holds it as text rather than as a date
         // value.
         Label label = new Label(0, rowIndex, Formatters.DATE_FORMAT_RO.format(row.date));
         sheet.addCell(label);
         label = new Label(1, rowIndex, row.number);
         sheet.addCell(label);
         jxl.write.Number cell = new jxl.write.Number(2, rowIndex, row.value);
         sheet.addCell(cell);
         cell = new jxl.write.Number(3, rowIndex, row.vat);
         sheet.addCell(cell);
         cell = new jxl.write.Number(4, rowIndex, row.total);
         sheet.addCell(cell);
         cell = new jxl.write.Number(5, rowIndex, row.collected);
         sheet.addCell(cell);
      } catch (RowsExceededException e) {
         // Errors are logged and not rethrown, so the cells written before the failure stay in
         // place.
         Logger.logException(this, e);
      } catch (WriteException e) {
         Logger.logException(this, e);
      }

   }

   @Override
   public final String[] getHeaders() {
      return FacturiClientiReport.COLUMNS;
   }

   @Override
   public final String getSheetName() {
      return this.report.getName();
   }

   @Override
   public final int getStartRow(WritableSheet sheet) {
      return 0;
   }

   @Override
   public final void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columnCount) {
   }
}
