/*
 * Describes a partner data source for export: sequence, file and suffix names, rows built from a
 * map, a partner export driven by sequence values and a ClientPersJuridica, and the result
 * returned as a DbfTable.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE;

interface PartnerExportSource {
   String getSequenceName();

   String getFileName();

   String getSuffix();

   Object[] buildRows(Map<Object, Object> map);

   void exportPartners(Map<Object, Object> map, Map<SAGAEXPORT_PARTNER_SEQUENCE, String> sequences, SAGAEXPORT_PARTNER_SEQUENCE firstSequence, SAGAEXPORT_PARTNER_SEQUENCE secondSequence, ClientPersJuridica cpj, boolean force);

   DbfTable getExportResult();
}
