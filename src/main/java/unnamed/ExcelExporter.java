package unnamed;

import jxl.write.WritableSheet;

/**
 * Writes a report's rows into an Excel sheet, below its headers.
 */
public interface ExcelExporter {
   void writeRow(Object rowData, WritableSheet sheet, int rowIndex);

   String[] getHeaders();

   String getSheetName();

   int getStartRow(WritableSheet sheet);

   void formatSheet(WritableSheet sheet, int firstRow, int lastRow, int columnCount);
}
