/*
 * A panel holding a table of goods receipt lines: addProductLine gets a line from the model, fills
 * its stock, product, quantity, price, VAT and unit fields, appends it and notifies the table of
 * the one inserted row. The model shows quantity, price and VAT rate as two-decimal text through
 * AmountFormatter.
 */
package ro.ixsanix.contabilitate.gui;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

import unnamed.AmountFormatter;
import unnamed.NirLine;

/**
 * The lines of a NIR (goods receipt) in a table.
 */
public final class EditNirPanel extends JPanel {
    private final NirLinesModel lines = new NirLinesModel();

    public EditNirPanel() {
        super(new MigLayout("fill"));
        add(new JScrollPane(new JTable(lines)), "grow");
    }

    /**
     * Static accessor so code outside the panel can reach its line model.
     */
    public static NirLinesModel getLinesModel(EditNirPanel panel) {
        return panel.lines;
    }

    public final void addProductLine(int stockId, String productName, String stockCode, double quantity, double unitPrice,
                                     double vatRate, int unitId, int idPartner, String unitSign, int transactionOfficialDataId) {
        // Lines added here get the id -1.
        NirLine line = lines.createLine(-1);
        line.stockId = stockId;
        line.productName = productName;
        line.stockCode = stockCode;
        line.quantity = quantity;
        line.unitPrice = unitPrice;
        line.vatRate = vatRate;
        line.unitId = unitId;
        line.unitSign = unitSign;
        lines.rows.add(line);
        // Fired for just the last index, so the table shows the new row without reloading all
        // data.
        lines.fireTableRowsInserted(lines.rows.size() - 1, lines.rows.size() - 1);
    }

    public static final class NirLinesModel extends ReportTable {

        NirLinesModel() {
            super(new String[] {"Produs", "Cod", "Cantitate", "UM", "Pret", "TVA"});
        }

        public final NirLine createLine(int id) {
            NirLine line = new NirLine();
            line.id = id;
            return line;
        }

        @Override
        public Object getValueAt(int row, int column) {
            NirLine line = (NirLine) getRow(row);
            // Builds every column's value on each call and picks one by index, so this order must
            // match the header array in the constructor.
            return new Object[] {line.productName, line.stockCode, AmountFormatter.format(line.quantity), line.unitSign,
                    AmountFormatter.format(line.unitPrice), AmountFormatter.format(line.vatRate)}[column];
        }
    }
}
