/*
 * Two sequence kinds for the Saga partner export: client code and analitic.
 */
package ro.ixsanix.contabilitate.export.saganew;

public enum SAGAEXPORT_PARTNER_SEQUENCE {
    CLIENT_CODE_SEQUENCE,
    CLIENT_ANALITIC_SEQUENCE
}
