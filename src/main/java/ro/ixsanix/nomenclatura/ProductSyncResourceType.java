/*
 * Resource kinds product sync can refer to; only CLIENT is declared.
 */
package ro.ixsanix.nomenclatura;

public enum ProductSyncResourceType {
    CLIENT
}
