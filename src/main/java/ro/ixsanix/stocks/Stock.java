/*
 * An immutable stock item with id, label, article type id and unit id; equality and hash use only
 * the id, so stocks with the same id collapse in sets and maps whatever their labels.
 */
package ro.ixsanix.stocks;

/**
 * A stock item; two stocks are equal when their ids are.
 */
public class Stock {
    private final int id;
    private final String label;
    private final int idTipArticol;
    private final int idUnit;

    public Stock(int id, String label, int idTipArticol, int idUnit) {
        this.id = id;
        this.label = label;
        this.idTipArticol = idTipArticol;
        this.idUnit = idUnit;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final int getIdTipArticol() {
        return idTipArticol;
    }

    public final int getIdUnit() {
        return idUnit;
    }

    @Override
    public String toString() {
        // The label is what combo boxes and lists display.
        return label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stock && ((Stock) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
