/*
 * Carries quantity, unit price, discount rate and total value as public fields.
 */
package unnamed;

public final class AmountSummary {
   public double quantity;
   public double unitPrice;
   public double discountRate;
   public double totalValue;

   public AmountSummary(double quantity, double amount, double unitPrice, double discountRate, double totalValue) {
      this.quantity = quantity;
      this.unitPrice = unitPrice;
      this.discountRate = discountRate;
      this.totalValue = totalValue;
   }

   /**
    * Leaves all four fields at 0.0.
    */
   public AmountSummary() {
   }
}
