/*
 * Reads and writes, in the external_id table, the code a local record has under a prefix and
 * resource type, through one shared instance.
 */
package unnamed;

import ro.ixsanix.nomenclatura.ProductSyncResourceType;

/**
 * The codes that local records have in an outside program, by prefix and resource type.
 */
public final class ExternalIdMapper {
   private static final ExternalIdMapper instance = new ExternalIdMapper();

   public static ExternalIdMapper getInstance() {
      return instance;
   }

   public final String lookup(String prefix, ProductSyncResourceType type, int localId) {
      return (String) Database.value("select code from external_id where prefix = ? and resource_type = ? and local_id = ?", prefix, type.name(), localId);
   }

   public final void store(String prefix, ProductSyncResourceType type, int localId, String code, String extra) {
      // The merge keyed on prefix, resource type and local id overwrites an existing row, so each
      // key holds one code.
      Database.update("merge into external_id key(prefix, resource_type, local_id) values (?, ?, ?, ?, ?)", prefix, type.name(), localId, code, extra);
   }
}
