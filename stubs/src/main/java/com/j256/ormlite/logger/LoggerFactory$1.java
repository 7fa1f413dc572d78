// Stand-in: the code calls anythingButAllSelected on a class of this name, which ormlite does not
// have, so the class is written here and ormlite stays out of the build.
package com.j256.ormlite.logger;

import ro.ixsanix.stocks.Stock;
import unnamed.StockComboBox;

public final class LoggerFactory$1 {

    /**
     * True when the combo's selected item is a stock, not typed text or nothing.
     */
    public static boolean anythingButAllSelected(StockComboBox combo) {
        return combo.getSelectedItem() instanceof Stock;
    }
}
