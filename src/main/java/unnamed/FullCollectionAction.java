/*
 * Popup action that sets a client invoice's collected amount to its total, saves it and redraws
 * the invoice's row; its static store is also the saving step of the detailed collection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

/**
 * Marks the whole invoice as collected.
 */
public final class FullCollectionAction implements ActionListener {
   private final ClientInvoicesMouseListener listener;
   private final ClientInvoiceRow invoice;
   private final int row;

   public FullCollectionAction(ClientInvoicesMouseListener listener, ClientInvoiceRow invoice, int row, JPopupMenu menu) {
      this.listener = listener;
      this.invoice = invoice;
      this.row = row;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      invoice.collected = invoice.total;
      store(listener, invoice, row);
   }

   /**
    * Stores the invoice's collected amount and redraws its table row.
    */
   static void store(ClientInvoicesMouseListener listener, ClientInvoiceRow invoice, int row) {
      Database.update("update invoice set collected = ? where id = ?", invoice.collected, invoice.id);
      // The row index must be the invoice's row in the report's table model, or another row gets
      // redrawn.
      FacturiClientiReport.getTableModel(listener.report).fireTableRowsUpdated(row, row);
   }
}
