/*
 * A single shared instance that loads every stock row, ordered by label, as PowerSearchStock
 * objects.
 */
package ro.ixsanix.stocks;

import java.util.Vector;

import unnamed.Database;

public final class StockLogic {
    private static final StockLogic instance = new StockLogic();

    public static StockLogic getInstance() {
        return instance;
    }

    /**
     * Every stock of the database, by label.
     */
    public final Vector<PowerSearchStock> getStocks() {
        Vector<PowerSearchStock> stocks = new Vector<>();
        for (Object[] r : Database.query("select id, label, article_type_id, unit_id from stock order by label")) {
            // Casts follow the select's column order; an empty stock table gives an empty vector.
            stocks.add(new PowerSearchStock((Integer) r[0], (String) r[1], (Integer) r[2], (Integer) r[3]));
        }
        return stocks;
    }
}
