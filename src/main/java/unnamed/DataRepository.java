/*
 * Looks up entities by kind: find switches on EntityTypes, runs one query per kind and builds the
 * matching object, while clients is the shared reader that turns client rows into Client or
 * ClientPersJuridica. Every query goes through Database and its single shared connection.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.TIP_STOCK_DEVER;
import ro.ixsanix.utils.Client;

/**
 * Reads the ERP's entities from the database; a lookup that finds nothing gives null, or 0 for
 * the ids of a product.
 */
public final class DataRepository {
   private static final DataRepository instance = new DataRepository();
   /**
    * Ends with a space so the caller's where or join clause can be appended directly.
    */
   private static final String CLIENT_COLUMNS = "select c.id, c.name, c.type, c.cui, c.company_name, c.cod_client from client c ";

   public static DataRepository getInstance() {
      return instance;
   }

   /**
    * The clients of the query, which selects the client columns; a row with a cui is a legal
    * entity.
    */
   public static Vector<Client> clients(String sql, Object... params) {
      Vector<Client> clients = new Vector<>();
      for (Object[] r : Database.query(CLIENT_COLUMNS + sql, params)) {
         // The cui column decides the class, so callers can cast clients that have a cui to
         // ClientPersJuridica.
         if (r[3] != null) {
            clients.add(new ClientPersJuridica((Integer) r[0], (String) r[1], (Integer) r[2], (String) r[3], (String) r[4], (String) r[5]));
         } else {
            clients.add(new Client((Integer) r[0], (String) r[1], (Integer) r[2]));
         }
      }
      return clients;
   }

   /**
    * Only the first row counts; null when the query finds nothing.
    */
   private static Object[] row(String sql, Object key) {
      List<Object[]> rows = Database.query(sql, key);
      return rows.isEmpty() ? null : rows.get(0);
   }

   public final Object find(EntityTypes type, Object key) {
      Object[] r;
      switch (type) {
      case CLIENT: {
         Vector<Client> found = clients("where c.id = ?", key);
         return found.isEmpty() ? null : found.get(0); }
      case CLIENT_BY_CUI: {
         Vector<Client> found = new Vector<>();
         // Every client with a cui is loaded and compared in Java after StringUtils.normalize, so
         // the key must already be normalized; the result is a vector, empty when none match, not
         // a single client.
         for (Client client : clients("where c.cui is not null order by c.id")) {
            if (StringUtils.normalize(((ClientPersJuridica) client).getCui()).equals(key)) {
               found.add(client);
            }
         }
         return found; }
      case VAT_PAYER_GROUPS:
         // Through the client_group join a client appears once per matching group row.
         return clients("join client_group g on g.client_id = c.id where g.group_name = ? order by c.id", key);
      case PRODUCT:
         r = row("select id, name from product where id = ?", key);
         return r == null ? null : new Product((Integer) r[0], (String) r[1]);
      case PRODUCT_STOCK:
      case PRODUCT_ARTICLE_TYPE: {
         // One query serves both kinds; the column name comes from the enum constant, never from
         // the key, which stays a bound parameter.
         Object id = Database.value("select " + (type == EntityTypes.PRODUCT_STOCK ? "stock_id" : "article_type_id") + " from product where id = ?", key);
         // Gives 0, not null, when the product is missing or its column is null.
         return id == null ? 0 : id; }
      case STOCK:
         r = row("select id, label, article_type_id, unit_id from stock where id = ?", key);
         return r == null ? null : new Stock((Integer) r[0], (String) r[1], (Integer) r[2], (Integer) r[3]);
      case ARTICLE_TYPE:
         r = row("select code, debit_account, stock_type from article_type where id = ?", key);
         // stock_type must hold the exact name of a TIP_STOCK_DEVER constant; any other non-null
         // text makes valueOf throw IllegalArgumentException.
         return r == null ? null : new ArticleType((String) r[0], (String) r[1], TIP_STOCK_DEVER.valueOf((String) r[2]));
      case NIR_LINE: {
         // Only id, warehouse, the two accounts and group are read; the line's product fields stay
         // unset.
         r = row("select id, warehouse, goods_account, materials_account, grupa from nir_line where id = ?", key);
         if (r == null) {
            return null;
         }
         NirLine line = new NirLine();
         line.id = (Integer) r[0];
         line.warehouse = (String) r[1];
         line.goodsAccount = (String) r[2];
         line.materialsAccount = (String) r[3];
         line.group = (String) r[4];
         return line; }
      case UNITS:
      // Both kinds read the same unit row.
      case UNIT_OF_MEASURE:
         r = row("select name, code from unit where id = ?", key);
         return r == null ? null : new UnitOfMeasure((String) r[0], (String) r[1]);
      // Kinds without a case give null.
      default:
         return null;
      }
   }
}
