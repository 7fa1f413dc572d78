/*
 * Exports invoices into a Saga DBF in a temporary folder and reads the file back. One test checks
 * the fields of each written record; the other checks the error messages collected when clients,
 * accounts or warehouse settings are missing. Each test builds invoices with the invoice helper,
 * runs them through the exporter singleton via export, then reads the result with
 * TestSupport.readDbf. Setup gives each test a new database with one company client, three article
 * types, one unit and two NIR lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.linuxense.javadbf.DBFRow;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;

public class SagaInvoiceExportTest {
   /**
    * Created anew before each test; every export writes its DBF here.
    */
   private File folder;

   @Before
   public void nomenclature() throws Exception {
      TestSupport.database("insert into client(id, name, cui, company_name) values (2, 'Client', 'RO 222', 'Client SRL')",
            "insert into client_group values ('pers_juridice_groups_tvaincasare', 2)",
            "insert into article_type values (1, 'MF', '371', 'MARFA'), (2, 'SV', '704', 'SERVICIU'), (3, 'ND', null, 'NESETAT')",
            "insert into unit values (1, 'kg', 'KG')",
            "insert into stock values (1, 'Faina', 1, 1)",
            "insert into product values (1, 'Făină albă', 1, 0), (2, 'Transport', 0, 2), (3, 'Ambalaj', 0, 3)",
            "insert into nir_line values (3, 'M1', '2', '5', 'G1'), (4, 'M2', null, '', 'G2')",
            "insert into config values ('contaSagaExportCodMagazie', '1')");
      folder = Files.createTempDirectory("ie").toFile();
   }

   /**
    * The varargs come in pairs of product id and NIR line id, giving one line per pair, so an odd
    * count throws ArrayIndexOutOfBoundsException at i + 1. Each line gets quantity 2, rate 0.09
    * and gross total 109, and both dates are the epoch.
    */
   private static ExportInvoice invoice(FacturaEmisaTipDocument type, String series, int clientId, int... productsAndNirLines) {
      ExportInvoice invoice = new ExportInvoice();
      invoice.docType = type;
      invoice.series = series;
      invoice.clientId = clientId;
      invoice.partnerCui = "RO222";
      invoice.partner = new ClientRef();
      invoice.issueDate = new Timestamp(0);
      invoice.dueDate = new Timestamp(0);
      for (int i = 0; i < productsAndNirLines.length; i += 2) {
         InvoiceLine line = new InvoiceLine();
         line.productId = productsAndNirLines[i];
         line.nirLineId = productsAndNirLines[i + 1];
         line.quantity = 2.0;
         line.vatRate = 0.09;
         line.total = 109.0;
         invoice.addLine(line);
      }
      return invoice;
   }

   private List<String> export(ExportInvoice... invoices) {
      // Both period dates are the epoch, which shows in the expected file names; the result is the
      // list of messages, empty when nothing went wrong.
      return SagaExporter.getInstance().exportInvoices(List.of(invoices), new Date(0), new Date(0), folder.getPath());
   }

   @Test
   public void writesOneRecordPerInvoiceLine() {
      // Without this generic client code, the receipt with client 0 would produce a message
      // instead of code 9999 in the third record.
      Database.update("insert into config values ('contaSagaExportIesiriCodClientGeneric', '9999')");
      // Two lines on F 12 and one on B 1 give three records.
      assertEquals(List.of(), export(invoice(FacturaEmisaTipDocument.FACTURA_FARA_BON_FISCAL, "F 12", 2, 1, 3, 2, 0),
            invoice(FacturaEmisaTipDocument.BON_FISCAL, "B 1", 0, 2, 0)));
      List<DBFRow> rows = TestSupport.readDbf(new File(folder, "IE_01.01.1970_01.01.1970_1.DBF"));
      assertEquals(3, rows.size());
      DBFRow goods = rows.get(0);
      assertEquals("F 12", goods.getString("NR_IESIRE"));
      assertEquals("F", goods.getString("TIP"));
      assertEquals("00001", goods.getString("COD"));
      assertEquals("371.2.9", goods.getString("CONT"));
      // A gross 109 at rate 0.09 splits into 109 / 1.09 = 100 value and 9 VAT, and the rate is
      // written as 9 in TVA_ART.
      assertEquals(100.0, goods.getDouble("VALOARE"), 0);
      assertEquals(9.0, goods.getDouble("TVA"), 0);
      assertEquals(9, goods.getInt("TVA_ART"));
      // Client 2 belongs to the group inserted in setup, and for it TVAI is expected to be 1.
      assertEquals(1, goods.getInt("TVAI"));
      assertEquals(2.0, goods.getDouble("CANTITATE"), 0);
      assertEquals("KG", goods.getString("UM"));
      // Diacritics are stripped and the name is upper-cased.
      assertEquals("FAINA ALBA", goods.getString("DEN_ART"));
      assertEquals("G1", goods.getString("GRUPA"));
      assertEquals("704.1", rows.get(1).getString("CONT"));
      // Product 2 has unit id 0, which has no unit row, so the default unit is written.
      assertEquals("buc", rows.get(1).getString("UM"));
      assertEquals("9999", rows.get(2).getString("COD"));
   }

   @Test
   public void collectsItsMessagesPerLineAndWarnsOncePerCodeAndWarehouse() {
      List<String> errors = export(invoice(FacturaEmisaTipDocument.FACTURA_CU_BON_FISCAL, "F 1", 0, 3, 0, 3, 0),
            invoice(FacturaEmisaTipDocument.FACTURA_FARA_BON_FISCAL, "F 2", 99, 1, 4, 1, 4),
            invoice(FacturaEmisaTipDocument.BON_FISCAL, "B 2", 0, 2, 0));
      // Errors do not stop the file from being written.
      assertTrue(new File(folder, "IE_01.01.1970_01.01.1970_1.DBF").exists());
      String[] expected = {"ExportSagaNew: Pentru factura F 1 nu exista un client asociat ",
         "CONT DEBIT NECOMPLETAT PT TIP ARTICOL ND", "TIP_STOCK_DEVER LIPSA PT TIP ARTICOL ND",
         "Stocul Ambalaj ar trebuie sa fie unul din [ SERVICIU,PRODUS_FINIT ] dar are TIP ARTICOL de tip ND",
         "ExportSagaNew: Nu am gasit clientul cu id-ul 99", "CONT MARFURI NECOMPLETAT PT MAGAZIA M2",
         "ExportSagaNew : Cod client generic neconfigurat nici pe locatie ( null ) nici global . vezi config contaSagaExportIesiriCodClientGeneric"};
      // Per-line messages appear twice, once for each line. The ND and M2 warnings appear once,
      // even though two lines share the same code or warehouse.
      int[] times = {2, 1, 1, 1, 2, 1, 1};
      for (int i = 0; i < expected.length; i++) {
         assertEquals(expected[i], times[i], Collections.frequency(errors, expected[i]));
      }
      // The counts add up to 9, so no other message may appear.
      assertEquals(9, errors.size());
   }
}
