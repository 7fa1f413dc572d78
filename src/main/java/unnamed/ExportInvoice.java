/*
 * Holds an issued invoice for export: series, number, issue and due dates, partner data and
 * document type. Lines are kept in a Vector that starts empty, and addLine appends to it in
 * insertion order.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;

public final class ExportInvoice {
    int number;
    public int clientId;
    int partnerId;
    public String series;
    public Timestamp issueDate;
    public Timestamp dueDate;
    public String partnerCui;
    String partnerName;
    String currency;
    public ClientRef partner;
    public FacturaEmisaTipDocument docType;
    public Vector<InvoiceLine> lines = new Vector<>();

    public final void addLine(InvoiceLine line) {
        this.lines.add(line);
    }
}
