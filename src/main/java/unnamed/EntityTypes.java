package unnamed;

/**
 * What DataRepository.find looks up, each by its own key.
 */
public enum EntityTypes {
   CLIENT,
   CLIENT_BY_CUI,
   VAT_PAYER_GROUPS,
   PRODUCT,
   PRODUCT_STOCK,
   PRODUCT_ARTICLE_TYPE,
   STOCK,
   ARTICLE_TYPE,
   NIR_LINE,
   UNITS,
   UNIT_OF_MEASURE
}
