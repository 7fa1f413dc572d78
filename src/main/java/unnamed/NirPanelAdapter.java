/*
 * Routes NIR line calls to an EditNirPanel. New lines come from the panel's lines model created
 * with id -1, added lines go to addProductLine, updates are ignored, and editing is always
 * reported as allowed.
 */
package unnamed;

import java.sql.Timestamp;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class NirPanelAdapter implements NirLineSink {
   private EditNirPanel panel;

   NirPanelAdapter(EditNirPanel panel) {
      this.panel = panel;
   }

   @Override
   public final NirLine getNewLine() {
      return EditNirPanel.getLinesModel(this.panel).createLine(-1);
   }

   @Override
   public final void addLine(int stockId, String productName, String stockCode, double quantity, double unitPrice,
                             double vatRate, int unitId, int idPartner, String unitSign, double otherAmount, int transactionOfficialDataId) {
      this.panel.addProductLine(stockId, productName, stockCode, quantity, unitPrice, vatRate, unitId, idPartner, unitSign, transactionOfficialDataId);
   }

   @Override
   public final void updateLine(int lineId, int stockId, String stockCode, String unitSign, Timestamp date, double quantity,
                                double unitPrice, double vatRate, int unitId, Timestamp dateReceived) {
   }

   @Override
   public final boolean canEdit() {
      return true;
   }


}
