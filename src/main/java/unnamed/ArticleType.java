/*
 * An article type's code, debit account and stock kind, built by DataRepository from the
 * article_type table.
 */
package unnamed;

import ro.ixsanix.stocks.TIP_STOCK_DEVER;

public final class ArticleType {
   String code;
   String debitAccount;
   TIP_STOCK_DEVER stockType;

   ArticleType(String code, String debitAccount, TIP_STOCK_DEVER stockType) {
      this.code = code;
      this.debitAccount = debitAccount;
      this.stockType = stockType;
   }
}
