/*
 * A combo model whose whole item list can be swapped at once; StockComboBox uses this to show
 * filtered stocks.
 */
package unnamed;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public final class StockListModel extends DefaultComboBoxModel<Object> {

   public StockListModel(Collection items) {
      setItems(items);
   }

   /**
    * Replaces the items; none is selected afterwards.
    */
   public final void setItems(Collection items) {
      removeAllElements();
      addAll(items);
   }
}
