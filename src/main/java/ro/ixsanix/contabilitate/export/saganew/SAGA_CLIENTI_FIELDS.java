/*
 * Column definitions for the client partner DBF; each constant carries its DBF type letter ('C'
 * character, 'N' numeric), its width and its number of decimals.
 */
package ro.ixsanix.contabilitate.export.saganew;

/**
 * The DBF columns of the partner export, in file order.
 */
public enum SAGA_CLIENTI_FIELDS {
    COD('C', 16, 0),
    DENUMIRE('C', 100, 0),
    COD_FISCAL('C', 20, 0),
    ANALITIC('C', 20, 0),
    /**
     * The only numeric column, one digit wide with no decimals.
     */
    IS_TVA('N', 1, 0);

    public final char fieldType;
    public final int fieldLength;
    public final int decimalsCount;

    SAGA_CLIENTI_FIELDS(char fieldType, int fieldLength, int decimalsCount) {
        this.fieldType = fieldType;
        this.fieldLength = fieldLength;
        this.decimalsCount = decimalsCount;
    }

    public final char getFieldType() {
        return fieldType;
    }
}
