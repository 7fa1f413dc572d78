package unnamed;

import java.util.Date;

/**
 * One invoice of a client, as the client invoices report shows it.
 */
public final class ClientInvoiceRow {
   public int id;
   public Date date;
   public String number;
   public double value;
   public double vat;
   public double total;
   public double collected;

   public ClientInvoiceRow(int id, Date date, String number, double value, double vat, double total, double collected) {
      this.id = id;
      this.date = date;
      this.number = number;
      this.value = value;
      this.vat = vat;
      this.total = total;
      this.collected = collected;
   }
}
