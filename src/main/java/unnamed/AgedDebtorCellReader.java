/*
 * Supplies read-only cell text for an aged-debtor table backed by a Vector of AgedDebtorRow.
 * Column 0 gives the client name, columns 1 to 8 give formatted bucket amounts, total and balance,
 * and later columns read the row's extra values. Edits are refused and ignored.
 */
package unnamed;

import java.util.Vector;

public final class AgedDebtorCellReader implements VectorTableModel {
   @Override
   public final Object getCellValue(int rowIndex, int columnIndex, Vector vector) {
      // The element is cast without a check, so a non-AgedDebtorRow element throws
      // ClassCastException.
      AgedDebtorRow row = (AgedDebtorRow)vector.elementAt(rowIndex);
      switch(columnIndex) {
      case 0:
         return row.clientName;
      case 1:
         return AmountFormatter.format(row.current);
      case 2:
         return AmountFormatter.format(row.days1to30);
      case 3:
         return AmountFormatter.format(row.days31to60);
      case 4:
         return AmountFormatter.format(row.days61to90);
      case 5:
         return AmountFormatter.format(row.days91to120);
      case 6:
         return AmountFormatter.format(row.over120);
      case 7:
         return AmountFormatter.format(row.total);
      case 8:
         return AmountFormatter.format(row.balance);
      // The offset is 9. For example, column 9 reads valueAt(0) and column 11 reads valueAt(2).
      default:
         // columns after the fixed ones come from the row's extra values
         return AmountFormatter.format(row.valueAt(columnIndex - 9));
      }
   }

   @Override
   public final boolean isCellEditable(int rowIndex, int columnIndex) {
      // No cell is ever editable, which is consistent with setCellValue storing nothing.
      return false;
   }

   @Override
   public final void setCellValue(Object value, int rowIndex, int columnIndex, Vector vector) {
   }
}
