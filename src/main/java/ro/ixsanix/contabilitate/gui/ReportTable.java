package ro.ixsanix.contabilitate.gui;

import java.awt.Component;
import java.io.File;
import java.util.Collection;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import lombok.SneakyThrows;

import unnamed.ExcelExporter;
import unnamed.FileChooser;

/**
 * The rows of a report's table under fixed column names; subclasses give the cell values.
 */
public abstract class ReportTable extends AbstractTableModel {
    private final String[] columns;
    final Vector rows = new Vector();

    ReportTable(String[] columns) {
        this.columns = columns;
    }

    @Override
    public final int getRowCount() {
        return rows.size();
    }

    @Override
    public final int getColumnCount() {
        return columns.length;
    }

    @Override
    public final String getColumnName(int column) {
        return columns[column];
    }

    public final Object getRow(int row) {
        return rows.get(row);
    }

    final void setRows(Collection newRows) {
        rows.clear();
        rows.addAll(newRows);
        fireTableDataChanged();
    }

    /**
     * Asks for an .xls path and writes the rows there: a sheet named by the exporter, its
     * headers at its start row and one row each below them.
     */
    @SneakyThrows
    final void exportExcel(Component parent, ExcelExporter exporter) {
        String path = FileChooser.choose(parent, "Export Excel", "xls");
        if (path == null) {
            return;
        }
        WritableWorkbook book = Workbook.createWorkbook(new File(path));
        WritableSheet sheet = book.createSheet(exporter.getSheetName(), 0);
        int headerRow = exporter.getStartRow(sheet);
        String[] headers = exporter.getHeaders();
        for (int column = 0; column < headers.length; column++) {
            sheet.addCell(new Label(column, headerRow, headers[column]));
        }
        for (int row = 0; row < rows.size(); row++) {
            exporter.writeRow(rows.get(row), sheet, headerRow + 1 + row);
        }
        exporter.formatSheet(sheet, headerRow + 1, headerRow + rows.size(), headers.length);
        book.write();
        book.close();
    }
}
