/*
 * A panel that, when the show button is pressed, reads the unpaid invoices of each client
 * ReportFilters gives, spreads their outstanding amounts into six age buckets by days past the due
 * date, and lists one row per client still owing money. Cell values come from AgedDebtorCellReader
 * reading the model's rows, and the export button writes those same rows to an Excel file through
 * ReportTable.exportExcel.
 */
package ro.ixsanix.contabilitate.gui;

import java.sql.Date;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.Client;
import unnamed.AgedDebtorCellReader;
import unnamed.AgedDebtorRow;
import unnamed.AgedDebtorsExcelWriter;
import unnamed.Database;
import unnamed.ReportFilters;

/**
 * What each client owes, by days past the due date as of today.
 */
public final class AgedDebtorsReport extends JPanel {
    public static final String[] COLUMNS = {"Client", "Curent", "1-30", "31-60", "61-90", "91-120", "Peste 120", "Total", "Sold"};
    private final AgedDebtorCellReader reader = new AgedDebtorCellReader();
    final ReportTable tableModel = new ReportTable(COLUMNS) {
        @Override
        public Object getValueAt(int row, int column) {
            return reader.getCellValue(row, column, rows);
        }
    };

    public AgedDebtorsReport() {
        super(new MigLayout("", "[][grow]", "[][grow]"));
        setName("Solduri clienti");
        JButton show = new JButton("Afiseaza");
        show.addActionListener(e -> load());
        JButton export = new JButton("Export Excel");
        export.addActionListener(e -> tableModel.exportExcel(this, new AgedDebtorsExcelWriter(this)));
        add(show);
        add(export, "wrap");
        add(new JScrollPane(new JTable(tableModel)), "span, grow");
    }

    /**
     * One row per client with money outstanding; each invoice's outstanding amount goes to the
     * bucket of its days past due: 0 or less, 1-30, 31-60, 61-90, 91-120, over 120.
     */
    private void load() {
        LocalDate today = LocalDate.now();
        Vector<AgedDebtorRow> rows = new Vector<>();
        for (Client client : ReportFilters.getClients()) {
            double[] buckets = new double[6];
            double total = 0, balance = 0;
            // Only invoices not fully collected come back, so the outstanding amount of each is
            // positive.
            for (Object[] r : Database.query("select due_date, total, collected from invoice where client_id = ? and total > collected", client.getId())) {
                // Positive once the due date has passed, zero on the due day itself, negative
                // while it is still ahead.
                long days = ChronoUnit.DAYS.between(((Date) r[0]).toLocalDate(), today);
                double outstanding = (Double) r[1] - (Double) r[2];
                // Index is 0 for days <= 0, else (days - 1) / 30 + 1 capped at 5; for example 30
                // days gives 1, 31 gives 2, 95 gives 94 / 30 + 1 = 4, and 200 gives min(5, 7) = 5.
                buckets[days <= 0 ? 0 : (int) Math.min(5, (days - 1) / 30 + 1)] += outstanding;
                total += (Double) r[1];
                balance += outstanding;
            }
            // Total sums whole invoice totals while balance sums only unpaid parts; clients with
            // no unpaid invoice get no row.
            if (balance > 0) {
                rows.add(new AgedDebtorRow(client.getName(), total, balance, new Vector<>(), buckets[0], buckets[4], buckets[1], buckets[2], buckets[3], buckets[5]));
            }
        }
        // Replaces the previous rows and tells the table to redraw.
        tableModel.setRows(rows);
    }
}
