/*
 * Column definitions for the outgoing invoices DBF; each constant gives its DBF type ('C'
 * character, 'D' date, 'N' numeric), its width and its decimals.
 */
package ro.ixsanix.contabilitate.export.saganew;

/**
 * The DBF columns of the outgoing invoices export, in file order.
 */
public enum SAGA_IESIRE_FIELDS {
    NR_IESIRE('C', 16, 0),
    COD('C', 16, 0),
    /**
     * DBF date columns are 8 characters wide, in YYYYMMDD form.
     */
    DATA('D', 8, 0),
    SCADENT('D', 8, 0),
    TIP('C', 2, 0),
    TVAI('N', 1, 0),
    DEN_ART('C', 60, 0),
    UM('C', 5, 0),
    /**
     * A DBF numeric width counts the decimal point and the decimals: 14 with 3 decimals leaves 10
     * characters for the sign and the integer digits.
     */
    CANTITATE('N', 14, 3),
    DEN_TIP('C', 36, 0),
    TVA_ART('N', 2, 0),
    VALOARE('N', 15, 2),
    TVA('N', 15, 2),
    CONT('C', 20, 0),
    GRUPA('C', 16, 0);

    public final char fieldType;
    public final int fieldLength;
    public final int decimalsCount;

    SAGA_IESIRE_FIELDS(char fieldType, int fieldLength, int decimalsCount) {
        this.fieldType = fieldType;
        this.fieldLength = fieldLength;
        this.decimalsCount = decimalsCount;
    }

    public final char getFieldType() {
        return fieldType;
    }
}
