/*
 * Stock kinds an article type maps to, read by constant name from article_type.stock_type.
 */
package ro.ixsanix.stocks;

public enum TIP_STOCK_DEVER {
    NESETAT,
    MARFA,
    SERVICIU,
    PRODUS_FINIT
}
