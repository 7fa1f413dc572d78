package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Holds the JDBC URL of the ERP's H2 database and one connection; schema.sql runs when it first
 * connects.
 */
public final class Database {
   private static String url = "jdbc:h2:./erp";
   private static Connection connection;

   /**
    * Points the program at another database; the next query connects to it.
    */
   @SneakyThrows
   public static synchronized void setUrl(String newUrl) {
      if (connection != null) {
         connection.close();
         connection = null;
      }
      url = newUrl;
   }

   public static String getUrl() {
      return url;
   }

   @SneakyThrows
   private static synchronized Connection connection() {
      if (connection == null) {
         connection = DriverManager.getConnection(url);
         connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
      }
      return connection;
   }

   private static PreparedStatement prepare(String sql, Object... params) throws SQLException {
      PreparedStatement statement = connection().prepareStatement(sql);
      for (int i = 0; i < params.length; i++) {
         statement.setObject(i + 1, params[i]);
      }
      return statement;
   }

   /**
    * Every row of the query, each as its column values.
    */
   @SneakyThrows
   public static List<Object[]> query(String sql, Object... params) {
      List<Object[]> rows = new ArrayList<>();
      try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
         int columns = rs.getMetaData().getColumnCount();
         while (rs.next()) {
            Object[] row = new Object[columns];
            for (int i = 0; i < columns; i++) {
               row[i] = rs.getObject(i + 1);
            }
            rows.add(row);
         }
      }
      return rows;
   }

   /**
    * The first column of the first row, or null when there is none.
    */
   public static Object value(String sql, Object... params) {
      List<Object[]> rows = query(sql, params);
      return rows.isEmpty() ? null : rows.get(0)[0];
   }

   @SneakyThrows
   public static int update(String sql, Object... params) {
      try (PreparedStatement statement = prepare(sql, params)) {
         return statement.executeUpdate();
      }
   }
}
