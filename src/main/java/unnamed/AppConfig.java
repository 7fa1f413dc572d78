package unnamed;

/**
 * The settings of the config table that the Saga export reads, as they are when asked for.
 */
public final class AppConfig {
   public final String defaultClientCode = setting("contaSagaExportIesiriCodClientGeneric");
   public final String defaultWarehouseCode = setting("contaSagaExportCodMagazie");

   public static AppConfig getInstance() {
      return new AppConfig();
   }

   private static String setting(String name) {
      return (String) Database.value("select setting from config where name = ?", name);
   }
}
