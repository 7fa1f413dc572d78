package unnamed;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public final class XlsReader {

   /**
    * Hands the first sheet of an XLS file to the handler, every row up to the sheet's column
    * count; an empty cell gives "".
    */
   public static void read(File file, LineRecordHandler handler) throws IOException, BiffException {
      Workbook book = Workbook.getWorkbook(file);
      try {
         Sheet sheet = book.getSheet(0);
         handler.onHeader(sheet.getName());
         for (int row = 0; row < sheet.getRows(); row++) {
            handler.startRecord();
            for (int column = 0; column < sheet.getColumns(); column++) {
               handler.onField(row, column, sheet.getCell(column, row).getContents());
            }
            handler.endRecord();
         }
         handler.onFooter(sheet.getName());
      } finally {
         book.close();
      }
   }
}
