/*
 * Adds the totals of the product lines a user ticks to one client invoice's collected amount. The
 * action queries the invoice's lines with their product names and shows a check box per line in an
 * OK/Cancel dialog over the report table. Only on OK does it sum the ticked lines, before
 * FullCollectionAction.store saves the amount and redraws the row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

/**
 * Lists the invoice's product lines with a check box each; the ticked lines' totals are added to
 * what was collected.
 */
public final class DetailedCollectionAction implements ActionListener {
   private final ClientInvoicesMouseListener listener;
   private final ClientInvoiceRow invoice;
   private final int row;

   public DetailedCollectionAction(ClientInvoicesMouseListener listener, ClientInvoiceRow invoice, int row, JPopupMenu menu) {
      this.listener = listener;
      this.invoice = invoice;
      this.row = row;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      List<Object[]> lines = Database.query("select p.name, l.total from invoice_line l join product p on p.id = l.product_id where l.invoice_id = ?", invoice.id);
      JPanel panel = new JPanel(new MigLayout("wrap 1"));
      List<JCheckBox> boxes = new ArrayList<>();
      for (Object[] line : lines) {
         JCheckBox box = new JCheckBox(line[0] + "  " + AmountFormatter.format((Double) line[1]));
         boxes.add(box);
         panel.add(box);
      }
      if (JOptionPane.showConfirmDialog(FacturiClientiReport.getTable(listener.report), panel, "Incasare detaliata pe produse", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
         return;
      }
      // Box i was made from lines.get(i), so both lists share indexes.
      for (int i = 0; i < boxes.size(); i++) {
         if (boxes.get(i).isSelected()) {
            // Adds to what was already collected: 30 collected plus ticked lines of 20 and 5 gives
            // 55.
            invoice.collected += (Double) lines.get(i)[1];
         }
      }
      FullCollectionAction.store(listener, invoice, row);
   }
}
