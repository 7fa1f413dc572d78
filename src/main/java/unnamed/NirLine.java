package unnamed;

/**
 * A NIR (goods receipt) line: its warehouse and accounts, and the values EditNirPanel shows.
 */
public final class NirLine {
   public int id;
   public String warehouse;
   public String goodsAccount;
   public String materialsAccount;
   public String group;
   public int stockId;
   public String productName;
   public String stockCode;
   public double quantity;
   public double unitPrice;
   public double vatRate;
   public int unitId;
   public String unitSign;
}
