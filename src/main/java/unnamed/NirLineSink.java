/*
 * Receives lines of a NIR goods receipt: new lines are added, existing ones are updated by id, and
 * canEdit tells whether editing is allowed.
 */
package unnamed;

import java.sql.Timestamp;

/**
 * Takes the lines of a NIR (goods receipt).
 */
public interface NirLineSink {
   NirLine getNewLine();

   void addLine(int stockId, String productName, String stockCode, double quantity, double unitPrice,
                double vatRate, int unitId, int idPartner, String unitSign, double otherAmount, int transactionOfficialDataId);

   void updateLine(int lineId, int stockId, String stockCode, String unitSign, Timestamp date, double quantity,
                   double unitPrice, double vatRate, int unitId, Timestamp dateReceived);

   boolean canEdit();
}
