package unnamed;

/**
 * Receives a sheet record by record, field by field.
 */
public interface LineRecordHandler {
   void onHeader(String sheetName);

   void startRecord();

   void onField(int row, int field, String value);

   void endRecord();

   void onFooter(String sheetName);
}
