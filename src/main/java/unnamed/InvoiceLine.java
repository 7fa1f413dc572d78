package unnamed;

public final class InvoiceLine {
   public int productId;
   public int nirLineId;
   public Double quantity;
   public Double vatRate;
   public Double total;
   String description;

   /**
    * True when quantity is below zero or vatRate, rounded to 2 decimals, is below zero. A null
    * quantity or vatRate throws when unboxed.
    */
   public final boolean hasNegativeAmount() {
      if (this.quantity < NumberUtils.round(0.0, 3) || NumberUtils.round(this.vatRate, 2) < 0.0) {
         return true;
      }
      return false;
   }
}
