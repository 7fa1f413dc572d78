package unnamed;

import ro.ixsanix.nomenclatura.db.ProductSyncBean;
import ro.ixsanix.stocks.Stock;

/**
 * An existing pairing: the local stock, its bean and where it came from.
 */
public final class ProductSyncEntry {
   public Stock stock;
   public ProductSyncBean syncBean;
   public String source;

   public ProductSyncEntry(Stock stock, ProductSyncBean syncBean, String source) {
      this.stock = stock;
      this.syncBean = syncBean;
      this.source = source;
   }
}
