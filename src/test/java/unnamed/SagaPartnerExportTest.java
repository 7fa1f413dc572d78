/*
 * Checks the partner export against a Saga partner spreadsheet: only partners not already in the
 * file are written to a DBF, with codes and analytic accounts numbered above the highest ones
 * found in the file. sagaFile writes a small XLS with jxl. export queues an answer to the file
 * dialog and then runs exportClients over clients 1 to 4. The second test feeds rows straight into
 * AnaliticRecordLoader and checks the filter built from what it collected. Setup gives each test a
 * new database with three companies, one individual, and client 2 in the VAT payer group.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.linuxense.javadbf.DBFRow;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

import static ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE.CLIENT_ANALITIC_SEQUENCE;
import static ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE.CLIENT_CODE_SEQUENCE;

public class SagaPartnerExportTest {
   private final SagaExporter exporter = SagaExporter.getInstance();
   private File folder;
   /**
    * These period bounds are used both in the export call and in the expected DBF file names.
    */
   private Date start;
   private Date stop;

   @Before
   public void partners() throws Exception {
      TestSupport.database("insert into client(id, name, cui, company_name) values (1, 'X', 'RO 111', 'X SRL'), (2, 'Y', '222', 'Y SRL'), (3, 'Z', '333', 'Z SRL')",
            "insert into client(id, name) values (4, 'Ion')",
            "insert into client_group values ('pers_juridice_groups_platitor_tva', 2)");
      folder = Files.createTempDirectory("saga").toFile();
      SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
      start = day.parse("01.12.2026");
      stop = day.parse("31.12.2026");
   }

   /**
    * A Saga XLS of partners: the header, then Z as 00057 and another as 00012, under account.
    */
   private File sagaFile(String account) throws Exception {
      // The account is both the file name and the prefix of every ANALITIC value.
      File file = new File(folder, account + ".xls");
      WritableWorkbook book = Workbook.createWorkbook(file);
      WritableSheet sheet = book.createSheet("Parteneri", 0);
      String[][] rows = {{"COD", "DENUMIRE", "COD_FISCAL", "TARA", "ANALITIC"}, {"00057", "Z SRL", "333", "RO", account + ".00057"}, {"00012", "W SRL", "999", "RO", account + ".00012"}};
      for (int row = 0; row < rows.length; row++) {
         for (int column = 0; column < rows[row].length; column++) {
            sheet.addCell(new Label(column, row, rows[row][column]));
         }
      }
      // The workbook is written and closed before the exporter opens it.
      book.write();
      book.close();
      return file;
   }

   private List<String> export(PartnerExportSource source, File chosen) {
      // The dialog answer is queued before the export starts, because the export waits in the
      // dialog until a file is chosen or the dialog is cancelled.
      TestSupport.answerFileDialog(chosen);
      // Null is passed for the fifth argument, and the two sequences select which highest numbers
      // drive the new codes.
      return exporter.exportClients(folder.getPath(), start, stop, List.of(1, 2, 3, 4), null, source, CLIENT_CODE_SEQUENCE, CLIENT_ANALITIC_SEQUENCE);
   }

   @Test
   public void exportsOnlyTheLegalEntitiesNewToSagaWithCodesAboveTheFilesHighest() throws Exception {
      File sagaPartners = sagaFile("401");
      // Z shares fiscal code 333 with file row 00057, so only X and Y are written; the individual
      // Ion does not appear in the output.
      assertEquals(List.of(), export(exporter, sagaPartners));
      List<DBFRow> rows = TestSupport.readDbf(new File(folder, "Furnizori_01.12.2026_31.12.2026_1.DBF"));
      assertEquals(2, rows.size());
      // The highest code in the file is 57, so new codes run 00058 and 00059, and ANALITIC adds
      // the account prefix.
      assertEquals("00058", rows.get(0).getString("COD"));
      assertEquals("401.00058", rows.get(0).getString("ANALITIC"));
      // The RO prefix and the space are dropped from RO 111.
      assertEquals("111", rows.get(0).getString("COD_FISCAL"));
      assertEquals("X SRL", rows.get(0).getString("DENUMIRE"));
      assertEquals(0, rows.get(0).getInt("IS_TVA"));
      assertEquals("00059", rows.get(1).getString("COD"));
      assertEquals("401.00059", rows.get(1).getString("ANALITIC"));
      assertEquals("222", rows.get(1).getString("COD_FISCAL"));
      // Y is in the VAT payer group and X is not.
      assertEquals(1, rows.get(1).getInt("IS_TVA"));

      // Rerunning on the unchanged file starts again at 00058, and the output file gets suffix _2.
      assertEquals(List.of(), export(exporter, sagaPartners));
      assertEquals("401.00058", TestSupport.readDbf(new File(folder, "Furnizori_01.12.2026_31.12.2026_2.DBF")).get(0).getString("ANALITIC"));
      // The client exporter wraps the same exporter and writes Clienti files with the 4111 prefix.
      assertEquals(List.of(), export(new SagaClientExporter(exporter), sagaFile("4111")));
      assertEquals("4111.00059", TestSupport.readDbf(new File(folder, "Clienti_01.12.2026_31.12.2026_3.DBF")).get(1).getString("ANALITIC"));

      // A cancelled dialog returns this single message.
      assertEquals(List.of("Fisier clienti inexistent, anulez operatia"), export(exporter, null));
      File notXls = new File(folder, "parteneri.xls");
      // Plain text with an xls name cannot be read as a workbook.
      Files.writeString(notXls.toPath(), "COD;DENUMIRE");
      assertEquals(List.of("Fisierul " + notXls.getPath() + " nu poate fi citit, anulez operatia"), export(exporter, notXls));
      // Neither failed run leaves a fourth DBF.
      assertFalse(new File(folder, "Furnizori_01.12.2026_31.12.2026_4.DBF").exists());
   }

   @Test
   public void theSagaFileGivesTheKnownPartnersAndTheHighestNumbersOfItsPrefix() {
      Map byAnalitic = new HashMap();
      Map byCode = new HashMap();
      Map highest = new HashMap();
      AnaliticRecordLoader loader = new AnaliticRecordLoader(exporter, "401", byAnalitic, byCode, highest, CLIENT_ANALITIC_SEQUENCE, CLIENT_CODE_SEQUENCE);
      // Columns 0, 2 and 4 hold code, fiscal code and analytic. The 4111 row lies outside the 401
      // prefix and the last row has no code; neither counts toward the highest numbers, which is
      // why 70 and 99 are absent from them.
      String[][] rows = {{"00070", "RO 444", "4111.00090"}, {"00057", "ro555", "401.00061"}, {"00012", "333", "401.00012"}, {"", "666", "401.00099"}};
      for (String[] row : rows) {
         loader.startRecord();
         loader.onField(0, 0, row[0]);
         loader.onField(0, 2, row[1]);
         loader.onField(0, 4, row[2]);
         loader.endRecord();
      }
      // The highest code 57 and the highest analytic 61 come from the two coded 401 rows.
      assertEquals(Map.of(CLIENT_CODE_SEQUENCE, 57, CLIENT_ANALITIC_SEQUENCE, 61), highest);
      assertEquals(2, byCode.size());
      // byAnalitic is keyed by the code.
      assertTrue(byAnalitic.containsKey("00057"));

      ClientFilter filter = new ClientExportFilter(byCode, byAnalitic);
      // RO 555 matches the file's ro555 despite the difference in case and spacing, so V is known
      // and rejected.
      assertFalse(filter.accept(new ClientPersJuridica(1, "V", 0, "RO 555", "V SRL", null)));
      // 444 appears only under the 4111 prefix, so U counts as new.
      assertTrue(filter.accept(new ClientPersJuridica(2, "U", 0, "444", "U SRL", null)));
      // A plain individual client passes the filter.
      assertTrue(filter.accept(new Client(3, "Ion", 0)));
   }
}
