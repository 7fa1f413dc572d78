package unnamed;

import java.util.Hashtable;

/**
 * Columns, footer and cell texts of a report table.
 */
public interface ReportTableModel {
   int getColumnCount();

   int getColumnSpan(int column);

   String getColumnName(int column);

   String getFooterValue(int column);

   String getSheetName();

   Hashtable getColumnMap();

   boolean isSortable();

   String getCellValue(Object rowData, int column);
}
