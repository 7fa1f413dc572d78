/*
 * Tests that lines added through NirPanelAdapter as a NirLineSink show in EditNirPanel's lines
 * table. Each line shows as name, code, quantity, unit, unit price and VAT rate, with two
 * decimals, so 2.5 shows as 2.50.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public class NirPanelAdapterTest {

   @Test
   public void addsTheLinesToThePanelsTable() {
      EditNirPanel panel = new EditNirPanel();
      NirLineSink sink = new NirPanelAdapter(panel);
      sink.addLine(1, "Faina", "F1", 10, 2.5, 0.09, 1, 0, "kg", 0, 0);
      sink.addLine(2, "Ulei", "U1", 3, 8, 0.19, 2, 0, "l", 0, 0);
      EditNirPanel.NirLinesModel lines = EditNirPanel.getLinesModel(panel);
      assertEquals(2, lines.getRowCount());
      String[][] shown = {{"Faina", "F1", "10.00", "kg", "2.50", "0.09"}, {"Ulei", "U1", "3.00", "l", "8.00", "0.19"}};
      for (int row = 0; row < 2; row++) {
         for (int column = 0; column < 6; column++) {
            assertEquals(shown[row][column], lines.getValueAt(row, column));
         }
      }
      assertEquals(-1, sink.getNewLine().id);
      assertTrue(sink.canEdit());
   }
}
