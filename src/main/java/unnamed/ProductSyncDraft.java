/*
 * Holds editable product fields for a sync. The byte constructor ignores its argument, so every
 * field keeps its default value.
 */
package unnamed;

public final class ProductSyncDraft {
   public String name;
   public Double price;
   public int unitId;
   public Double cost;
   public String code;
   public int stockId;
   public Double margin;
   public int quantity;

   private ProductSyncDraft() {
   }

   public ProductSyncDraft(byte marker) {
      this();
   }
}
