/*
 * A panel where the user picks a client and optionally a partner, then loads that client's
 * invoices in issue-date order into the table and shows the sums of value, VAT and total below it.
 * ClientInvoicesRefresher runs at construction, cell values come from ClientInvoicesTableModel,
 * mouse events on the table go to ClientInvoicesMouseListener, and the export writes the loaded
 * rows through ClientInvoicesExcelWriter. The static getters hand these helpers the panel's
 * private models, labels and table.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.Client;
import unnamed.AmountFormatter;
import unnamed.ClientInvoiceRow;
import unnamed.ClientInvoicesExcelWriter;
import unnamed.ClientInvoicesMouseListener;
import unnamed.ClientInvoicesRefresher;
import unnamed.ClientInvoicesTableModel;
import unnamed.Database;
import unnamed.StockListModel;

/**
 * The invoices of a client, and of a partner when one is chosen, with their totals.
 */
public final class FacturiClientiReport extends JPanel {
    public static final String[] COLUMNS = {"Data", "Numar", "Valoare", "TVA", "Total", "Incasat"};
    private final StockListModel clientModel = new StockListModel(new Vector());
    private final StockListModel partnerModel = new StockListModel(new Vector());
    private final JLabel valueTotalLabel = new JLabel();
    private final JLabel vatTotalLabel = new JLabel();
    private final JLabel grandTotalLabel = new JLabel();
    private final Hashtable columnSettings = new Hashtable();
    /**
     * The table model below passes each cell request here with the row object and column index.
     */
    private final ClientInvoicesTableModel cells = new ClientInvoicesTableModel(this);
    private final ReportTable tableModel = new ReportTable(COLUMNS) {
        @Override
        public Object getValueAt(int row, int column) {
            return cells.getCellValue(getRow(row), column);
        }
    };
    private final JTable table = new JTable(tableModel);

    public FacturiClientiReport() {
        super(new MigLayout("", "[][grow][][grow][][]", "[][grow][]"));
        setName("Facturi clienti");
        // Runs after every field is initialized but before any component is added to the panel.
        new ClientInvoicesRefresher(this).refresh();
        JButton show = new JButton("Afiseaza");
        show.addActionListener(e -> load());
        JButton export = new JButton("Export Excel");
        export.addActionListener(e -> tableModel.exportExcel(this, new ClientInvoicesExcelWriter(this)));
        add(new JLabel("Client"));
        add(new JComboBox<>(clientModel), "growx");
        add(new JLabel("Partener"));
        add(new JComboBox<>(partnerModel), "growx");
        add(show);
        add(export, "wrap");
        table.addMouseListener(new ClientInvoicesMouseListener(this));
        add(new JScrollPane(table), "span, grow, wrap");
        add(new JLabel("Valoare"));
        add(valueTotalLabel);
        add(new JLabel("TVA"));
        add(vatTotalLabel);
        add(new JLabel("Total"));
        add(grandTotalLabel);
    }

    private void load() {
        Client client = (Client) clientModel.getSelectedItem();
        Client partner = (Client) partnerModel.getSelectedItem();
        // Without a client nothing happens: the table and the totals keep what they showed before.
        if (client == null) {
            return;
        }
        String sql = "select id, issue_date, number, amount, vat, total, collected from invoice where client_id = ?";
        Object[] params = {client.getId()};
        // With a partner chosen the query gains a second placeholder and the parameters are
        // rebuilt to match, keeping the placeholder and parameter counts equal.
        if (partner != null) {
            sql += " and partner_id = ?";
            params = new Object[] {client.getId(), partner.getId()};
        }
        Vector<ClientInvoiceRow> rows = new Vector<>();
        double value = 0, vat = 0, total = 0;
        // Ordered by issue date, then id, so invoices of the same day keep a stable order.
        for (Object[] r : Database.query(sql + " order by issue_date, id", params)) {
            // The select's column order fixes the casts: id, issue_date, number, amount, vat,
            // total and collected feed the row's id, date, number, value, vat, total and
            // collected.
            ClientInvoiceRow row = new ClientInvoiceRow((Integer) r[0], (Date) r[1], (String) r[2], (Double) r[3], (Double) r[4], (Double) r[5], (Double) r[6]);
            rows.add(row);
            // For example rows of 100.00/19.00/119.00 and 50.00/9.50/59.50 give labels 150.00,
            // 28.50 and 178.50; collected amounts are not totalled.
            value += row.value;
            vat += row.vat;
            total += row.total;
        }
        // Rows and totals come from the same pass over the query, so the labels always match the
        // rows shown.
        tableModel.setRows(rows);
        valueTotalLabel.setText(AmountFormatter.format(value));
        vatTotalLabel.setText(AmountFormatter.format(vat));
        grandTotalLabel.setText(AmountFormatter.format(total));
    }

    /**
     * Each static accessor takes the report and returns one of its private members to the helper
     * classes.
     */
    public static ReportTable getTableModel(FacturiClientiReport report) {
        return report.tableModel;
    }

    public static JTable getTable(FacturiClientiReport report) {
        return report.table;
    }

    public static StockListModel getClientModel(FacturiClientiReport report) {
        return report.clientModel;
    }

    public static StockListModel getPartnerModel(FacturiClientiReport report) {
        return report.partnerModel;
    }

    public static JLabel getValueTotalLabel(FacturiClientiReport report) {
        return report.valueTotalLabel;
    }

    public static JLabel getVatTotalLabel(FacturiClientiReport report) {
        return report.vatTotalLabel;
    }

    public static JLabel getGrandTotalLabel(FacturiClientiReport report) {
        return report.grandTotalLabel;
    }

    public static Hashtable getColumnSettings(FacturiClientiReport report) {
        return report.columnSettings;
    }
}
