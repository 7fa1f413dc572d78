/*
 * Tests ProductSyncPanel, which pairs an external product's sync bean with a local stock chosen in
 * a filtering combo, and the bean it builds from that choice. The setup inserts two units, two
 * stocks, and a bean with external code F001, unit sac and ratio 25.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.nomenclatura.db.ProductSyncBean;
import ro.ixsanix.stocks.Stock;

public class ProductSyncPanelTest {
   private ProductSyncBean bean;

   @Before
   public void stocks() {
      TestSupport.database("insert into unit values (1, 'kg', 'KG'), (2, 'l', 'L')", "insert into stock values (1, 'Faina', 0, 1), (2, 'Ulei', 0, 2)");
      bean = new ProductSyncBean();
      bean.setCode("F001");
      bean.setExternalUnit("sac");
      bean.setRatio(25);
   }

   /**
    * Runs the step on the event thread, as a user's would, then what it queued there.
    */
   private static void onEdt(Runnable step) throws Exception {
      SwingUtilities.invokeAndWait(step);
      // Waiting for an empty task lets the combo's invokeLater filtering finish first.
      SwingUtilities.invokeAndWait(() -> { });
   }

   private static void type(ProductSyncPanel panel, String text) throws Exception {
      onEdt(() -> ((JTextField) panel.stockCombo.getEditor().getEditorComponent()).setText(text));
   }

   private static void choose(ProductSyncPanel panel, int index) throws Exception {
      onEdt(() -> panel.stockCombo.setSelectedItem(panel.stockCombo.getItemAt(index)));
   }

   @Test
   public void pairsTheExternalProductWithTheChosenStock() throws Exception {
      ProductSyncPanel panel = new ProductSyncPanel("Faina alba", bean, ProductSyncMode.IMPORT_PRODUCT, null);
      assertEquals("25.00", panel.ratioField.getText());
      assertEquals(2, panel.stockCombo.getItemCount());
      assertFalse(panel.externalCodeLabel.isEnabled());
      // Choosing Ulei shows its unit l. Typing fai then leaves only Faina, which is chosen, so the
      // built bean gets stock 1 and its unit kg.
      choose(panel, 1);
      assertEquals("l", panel.localUnitLabel.getText());
      type(panel, "fai");
      assertEquals(1, panel.stockCombo.getItemCount());
      choose(panel, 0);
      ProductSyncBean built = panel.buildSyncBean();
      assertEquals("F001", built.getCode());
      assertEquals(25.0, built.getRatio(), 0);
      assertEquals(1, built.getLocalResource());
      assertEquals("kg", built.getLocalUnit());
      assertEquals("sac", built.getExternalUnit());

      ProductSyncPanel[] withEntries = new ProductSyncPanel[1];
      // Built on the event thread. With an existing entry, the combo is locked to the entry's
      // stock 2 and the source comes from the entry.
      onEdt(() -> withEntries[0] = new ProductSyncPanel("Ulei", new ProductSyncBean(), ProductSyncMode.EXPORT_PRODUCT, new ProductSyncEntry(new Stock(2, "Ulei", 0, 2), bean, "import")));
      ProductSyncPanel withEntry = withEntries[0];
      assertFalse(withEntry.stockCombo.isEnabled());
      assertEquals(2, withEntry.buildSyncBean().getLocalResource());
      assertEquals("import", withEntry.actualSource);
   }

   @Test
   public void refusesABadRatioAndAMissingStock() throws Exception {
      ProductSyncPanel panel = new ProductSyncPanel("Faina alba", bean, ProductSyncMode.IMPORT_PRODUCT, null);
      // A ratio that isn't a number fails the build with Check Ratio and clears the field.
      panel.ratioField.setText("abc");
      assertEquals("Check Ratio", assertThrows(RuntimeException.class, panel::buildSyncBean).getMessage());
      assertEquals("", panel.ratioField.getText());
      panel.ratioField.setText("2");
      // Typed text that only filters, with no choice made, fails the build with Alege un produs.
      type(panel, "fai");
      assertEquals("Alege un produs", assertThrows(RuntimeException.class, panel::buildSyncBean).getMessage());
      // After the failed build nothing is selected and both stocks are listed again.
      assertNull(panel.stockCombo.getSelectedItem());
      assertEquals(2, panel.stockCombo.getItemCount());
   }
}
