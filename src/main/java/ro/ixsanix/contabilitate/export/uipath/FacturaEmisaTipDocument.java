package ro.ixsanix.contabilitate.export.uipath;

/**
 * Kinds of outgoing documents, each with the short code written in Saga's TIP column.
 */
public enum FacturaEmisaTipDocument {
    FACTURA_CU_BON_FISCAL("FB"),
    FACTURA_FARA_BON_FISCAL("F"),
    BON_FISCAL_CU_CUI("BC"),
    BON_FISCAL("B");

    private final String cod;

    FacturaEmisaTipDocument(String cod) {
        this.cod = cod;
    }

    public final String getCod() {
        return cod;
    }
}
