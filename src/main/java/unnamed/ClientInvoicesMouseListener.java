/*
 * On a mouse press over the client-invoice table, finds the row under the pointer. Unless the left
 * button is down, it opens a popup offering full or per-product collection, and each action
 * receives this listener, the invoice, the row index and the menu. All other mouse events are
 * ignored.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

public final class ClientInvoicesMouseListener implements MouseListener {
   final FacturiClientiReport report;

   public ClientInvoicesMouseListener(FacturiClientiReport report) {
      this.report = report;
   }

   @Override
   public final void mouseClicked(MouseEvent event) {
   }

   @Override
   public final void mouseEntered(MouseEvent event) {
   }

   @Override
   public final void mouseExited(MouseEvent event) {
   }

   @Override
   public final void mousePressed(MouseEvent event) {
      int row;
      // rowAtPoint returns -1 when the press is below the last row, and in that case no menu
      // appears.
      if ((row = ((JTable)event.getSource()).rowAtPoint(event.getPoint())) == -1) {
         return;
      }

      ClientInvoiceRow invoice = (ClientInvoiceRow)FacturiClientiReport.getTableModel(this.report).getRow(row);
      // no popup while the left button is held
      if ((event.getModifiers() & InputEvent.BUTTON1_MASK) <= 0) {
         JPopupMenu menu = new JPopupMenu();
         JMenuItem fullItem = new JMenuItem("Incasare integrala");
         menu.add(fullItem);
         fullItem.addActionListener(new FullCollectionAction(this, invoice, row, menu));
         JMenuItem detailedItem = new JMenuItem("Incasare detaliata pe produse");
         menu.add(detailedItem);
         detailedItem.addActionListener(new DetailedCollectionAction(this, invoice, row, menu));

         // The report table is set as invoker, while the menu is positioned at the press point on
         // the event's own component.
         menu.setInvoker(FacturiClientiReport.getTable(this.report));
         menu.show(event.getComponent(), event.getX(), event.getY());
      }
   }

   @Override
   public final void mouseReleased(MouseEvent event) {
   }
}
