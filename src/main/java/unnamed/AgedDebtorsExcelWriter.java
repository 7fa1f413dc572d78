/*
 * Writes aged-debtor rows into a jxl worksheet on behalf of an ExcelExporter caller. Headers come
 * from AgedDebtorsReport.COLUMNS, the sheet is named after the report, rows start at 0, and no
 * formatting is applied. Each row is written as a text cell for the client, followed by number
 * cells in the same column order that AgedDebtorCellReader uses.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.AgedDebtorsReport;
import ro.deversoft.utils.noarch.Logger;

public final class AgedDebtorsExcelWriter implements ExcelExporter {
   private AgedDebtorsReport report;

   public AgedDebtorsExcelWriter(AgedDebtorsReport report) {
      this.report = report;
   }

   @Override
   public final void writeRow(Object rowData, WritableSheet sheet, int rowIndex) {
      AgedDebtorRow row = (AgedDebtorRow)rowData;

      try {
         sheet.addCell(new Label(0, rowIndex, row.clientName));
         jxl.write.Number cell = new jxl.write.Number(1, rowIndex, row.current);
         sheet.addCell(cell);
         cell = new jxl.write.Number(2, rowIndex, row.days1to30);
         sheet.addCell(cell);
         cell = new jxl.write.Number(3, rowIndex, row.days31to60);
         sheet.addCell(cell);
         cell = new jxl.write.Number(4, rowIndex, row.days61to90);
         sheet.addCell(cell);
         cell = new jxl.write.Number(5, rowIndex, row.days91to120);
         sheet.addCell(cell);
         cell = new jxl.write.Number(6, rowIndex, row.over120);
         sheet.addCell(cell);
         cell = new jxl.write.Number(7, rowIndex, row.total);
         sheet.addCell(cell);
         cell = new jxl.write.Number(8, rowIndex, row.balance);
         sheet.addCell(cell);

         // The count of extra columns follows the header array. For example, 12 headers give
         // columns 9 to 11, filled from valueAt(0) to valueAt(2).
         for(int column = 9; column < AgedDebtorsReport.COLUMNS.length; ++column) {
            cell = new jxl.write.Number(column, rowIndex, row.valueAt(column - 9));
            sheet.addCell(cell);
         }

      } catch (RowsExceededException e) {
         // Failures are only logged, so the caller sees no error, and any cells added before the
         // failure remain in the row.
         Logger.logException(this, e);
      } catch (WriteException e) {
         Logger.logException(this, e);
      }
   }

   @Override
   public final String[] getHeaders() {
      return AgedDebtorsReport.COLUMNS;
   }

   @Override
   public final String getSheetName() {
      return this.report.getName();
   }

   @Override
   public final int getStartRow(WritableSheet sheet) {
      // Data begins on the first sheet row regardless of the sheet's contents.
      return 0;
   }

   @Override
   public final void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columnCount) {
   }
}
