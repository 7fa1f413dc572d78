/*
 * Tests that the aged-debtors report groups each client's unpaid invoice balances into columns by
 * days past due, leaves out fully collected clients, and exports the table to an Excel sheet.
 * invoice builds an insert whose due date is today minus the given days, so a negative value is
 * not yet due.
 */
package ro.ixsanix.contabilitate.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

import unnamed.TestSupport;

public class AgedDebtorsReportTest {

    private static String invoice(int client, int daysPastDue, double total, double collected) {
        return "insert into invoice(client_id, due_date, total, collected) values (" + client + ", DATEADD('DAY', " + -daysPastDue
                + ", CURRENT_DATE), " + total + ", " + collected + ")";
    }

    @Test
    public void bucketsWhatEachClientOwesByDaysPastDueAndExportsIt() throws Exception {
        TestSupport.database("insert into client(id, name) values (1, 'A'), (2, 'B'), (3, 'C')",
                invoice(1, -5, 20, 0), invoice(1, 10, 80, 30), invoice(1, 45, 30, 0), invoice(2, 10, 50, 50),
                invoice(3, 0, 1, 0), invoice(3, 30, 2, 0), invoice(3, 31, 4, 0), invoice(3, 120, 8, 0), invoice(3, 121, 16, 0));
        AgedDebtorsReport report = new AgedDebtorsReport();
        TestSupport.button(report, "Afiseaza").doClick();
        // B's single invoice is fully collected, so only A and C get rows.
        assertEquals(2, report.tableModel.getRowCount());
        // C's invoices sit on the bucket edges: 0 days falls with A's not-yet-due 20, 30 days with
        // A's 10, 31 days with A's 45, 120 days in the fifth column and 121 in the sixth. The last
        // two columns are the invoice totals and the remaining balances: A has 20+80+30 = 130 and
        // 20+50+30 = 100.
        String[][] expected = {
            {"A", "20.00", "50.00", "30.00", "0.00", "0.00", "0.00", "130.00", "100.00"},
            {"C", "1.00", "2.00", "4.00", "0.00", "8.00", "16.00", "31.00", "31.00"}};
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < AgedDebtorsReport.COLUMNS.length; column++) {
                assertEquals(expected[row][column], report.tableModel.getValueAt(row, column));
            }
        }

        File xls = File.createTempFile("solduri", ".xls");
        TestSupport.answerFileDialog(xls);
        TestSupport.button(report, "Export Excel").doClick();
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        assertEquals("Solduri clienti", sheet.getName());
        assertEquals(List.of(AgedDebtorsReport.COLUMNS), List.of(sheet.getRow(0)).stream().map(c -> c.getContents()).toList());
        assertEquals(50.0, ((jxl.NumberCell) sheet.getCell(2, 1)).getValue(), 0);
        assertEquals(16.0, ((jxl.NumberCell) sheet.getCell(6, 2)).getValue(), 0);
    }
}
