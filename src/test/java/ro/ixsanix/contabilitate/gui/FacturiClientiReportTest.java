/*
 * Tests the client invoices report on a shown frame. Choosing a client lists that client's
 * invoices, with summed value, VAT and total labels. A right press on a row opens a collection
 * menu whose first item stores the full collection. The setup inserts two invoices for client A
 * and one for B, picks the combo's first client and presses Afiseaza.
 */
package ro.ixsanix.contabilitate.gui;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.Database;
import unnamed.TestSupport;

public class FacturiClientiReportTest {
    private FacturiClientiReport report;
    private JFrame frame;

    @Before
    public void showReportOfClientA() throws Exception {
        TestSupport.database("insert into client(id, name) values (1, 'A'), (2, 'B')",
                "insert into invoice(id, client_id, number, issue_date, due_date, amount, vat, total) values"
                + " (1, 1, '1', DATE '2026-03-01', DATE '2026-03-31', 100, 19, 119), (2, 1, '2', DATE '2026-03-02', DATE '2026-04-01', 200, 38, 238),"
                + " (3, 2, '3', DATE '2026-03-03', DATE '2026-04-02', 10, 1.9, 11.9)");
        SwingUtilities.invokeAndWait(() -> {
            report = new FacturiClientiReport();
            frame = new JFrame();
            frame.add(report);
            frame.setSize(900, 400);
            frame.setVisible(true);
        });
        FacturiClientiReport.getClientModel(report).setSelectedItem(FacturiClientiReport.getClientModel(report).getElementAt(0));
        TestSupport.button(report, "Afiseaza").doClick();
    }

    @After
    public void close() {
        frame.dispose();
    }

    /**
     * Clears any open menu and sends one mouse press at x 20 and the given y on the event thread.
     * It then returns the open menu path, which is empty when no popup appeared.
     */
    private MenuElement[] pressOn(int y, int mask, int button) throws Exception {
        MenuSelectionManager.defaultManager().clearSelectedPath();
        JTable table = FacturiClientiReport.getTable(report);
        SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, mask, 20, y, 1, false, button)));
        return MenuSelectionManager.defaultManager().getSelectedPath();
    }

    @Test
    public void showsTheClientsInvoicesWithTotalsAndStoresAFullCollection() throws Exception {
        ReportTable rows = FacturiClientiReport.getTableModel(report);
        assertEquals(2, rows.getRowCount());
        assertEquals("01.03.2026", rows.getValueAt(0, 0));
        assertEquals("119.00", rows.getValueAt(0, 4));
        // 300 = 100 + 200, 57 = 19 + 38 and 357 = 119 + 238; client B's 11.9 is left out.
        assertEquals("300.00", FacturiClientiReport.getValueTotalLabel(report).getText());
        assertEquals("57.00", FacturiClientiReport.getVatTotalLabel(report).getText());
        assertEquals("357.00", FacturiClientiReport.getGrandTotalLabel(report).getText());

        // Two pixels below the top of row 1's cell, so the press lands inside the second invoice.
        int secondRow = FacturiClientiReport.getTable(report).getCellRect(1, 0, true).y + 2;
        JPopupMenu menu = (JPopupMenu) pressOn(secondRow, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3)[0];
        ((JMenuItem) menu.getComponent(0)).doClick();
        // Column 5 shows the collected amount, now the invoice total of 238. Pressing Afiseaza
        // again re-reads it, and the database row holds the same value.
        assertEquals("238.00", rows.getValueAt(1, 5));
        TestSupport.button(report, "Afiseaza").doClick();
        assertEquals("238.00", rows.getValueAt(1, 5));
        assertEquals(238.0, Database.value("select collected from invoice where id = 2"));
    }

    @Test
    public void onlyARightPressOnARowOpensTheCollectionMenu() throws Exception {
        MenuElement[] path = pressOn(2, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
        assertEquals(1, path.length);
        assertEquals("Incasare integrala", ((JMenuItem) path[0].getSubElements()[0]).getText());
        assertEquals("Incasare detaliata pe produse", ((JMenuItem) path[0].getSubElements()[1]).getText());
        // A left press, and a press below the last row at y 1000, open no menu.
        assertEquals(0, pressOn(2, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1).length);
        assertEquals(0, pressOn(1000, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3).length);
    }
}
