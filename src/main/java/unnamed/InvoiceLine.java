package unnamed;

public final class InvoiceLine {
   public int lineNumber;
   public int quantity;
   public Double value;
   public Double unitPrice;
   public Double adjustment;
   String description;

   /**
    * True when value is below zero or unitPrice, rounded to 2 decimals, is below zero. A null
    * value or unitPrice throws when unboxed.
    */
   public final boolean hasNegativeAmount() {
      if (this.value < NumberUtils.round(0.0, 3) || NumberUtils.round(this.unitPrice, 2) < 0.0) {
         return true;
      }
      return false;
   }
}
