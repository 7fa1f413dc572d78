package unnamed;

import java.util.Vector;

/**
 * Reads and writes the cells of a table whose rows are held in a Vector.
 */
public interface VectorTableModel {
   Object getCellValue(int rowIndex, int columnIndex, Vector vector);

   boolean isCellEditable(int rowIndex, int columnIndex);

   void setCellValue(Object value, int rowIndex, int columnIndex, Vector vector);
}
