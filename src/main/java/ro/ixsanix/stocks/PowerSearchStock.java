package ro.ixsanix.stocks;

/**
 * A stock as listed in the searchable stock combos.
 */
public class PowerSearchStock extends Stock {

    public PowerSearchStock(int id, String label, int idTipArticol, int idUnit) {
        super(id, label, idTipArticol, idUnit);
    }
}
