package unnamed;

/**
 * Selects import or export, which decides the side of ProductSyncPanel that is disabled.
 */
public enum ProductSyncMode {
   IMPORT_PRODUCT,
   EXPORT_PRODUCT;
}
