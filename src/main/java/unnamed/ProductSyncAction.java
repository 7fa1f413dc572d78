package unnamed;

/**
 * Names four product sync actions, ranging from no action to persisting.
 */
public enum ProductSyncAction {
   NO_OP,
   REVIEW_RECOMMENDATION_BY_BARCODE,
   ADD_FROM_SCRATCH,
   PERSIST;
}
