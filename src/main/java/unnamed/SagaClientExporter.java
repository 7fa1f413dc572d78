/*
 * Supplies the client variant of the partner export that SagaExporter.exportClients drives. It
 * provides the "clienti" name for the file prompt, the output file name template, the "4111"
 * suffix and a DBF layout built from SAGA_CLIENTI_FIELDS. exportClients calls exportPartners to
 * fill its shared row map and then buildRows to flatten that map into one record in the same
 * column order as getExportResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE;
import ro.ixsanix.contabilitate.export.saganew.SAGA_CLIENTI_FIELDS;

final public class SagaClientExporter implements PartnerExportSource {

	public SagaClientExporter(final SagaExporter exporter) {
	}

	@Override
	public String getSequenceName() {
		return "clienti";
	}

	@Override
	public String getFileName() {
		// exportClients fills #{start} and #{stop} with the period dates formatted by
		// DATE_FORMAT_RO, and #{unique} with the file-name sequence value.
		return "Clienti_#{start}_#{stop}_#{unique}.DBF";
	}

	@Override
	public String getSuffix() {
		return "4111";
	}

	@Override
	public Object[] buildRows(Map<Object, Object> data) {
		final List<Object> rows = new ArrayList<>();
		final SAGA_CLIENTI_FIELDS[] vals = SAGA_CLIENTI_FIELDS.values();
		for (final SAGA_CLIENTI_FIELDS f : vals) {
			if (data.get(f) != null)
				rows.add(data.get(f));
			else {
				switch (f.getFieldType()) {
				case 'C': {
					rows.add("");
					break; }
				case 'N': {
					rows.add(null);
					break; }
				case 'D': {
					rows.add(null);
					break; }
				default: {
					System.out.println("catch you");
					break; } } } }
		return rows.toArray();
	}

	@Override
	public void exportPartners(Map<Object, Object> row, Map<SAGAEXPORT_PARTNER_SEQUENCE, String> currentPartnerCodes, SAGAEXPORT_PARTNER_SEQUENCE seqCode, SAGAEXPORT_PARTNER_SEQUENCE seqAnalitic, ClientPersJuridica pJ, boolean tva) {

		// The caller reuses one row map for every client, so each call overwrites these same five
		// keys.
		row.put(SAGA_CLIENTI_FIELDS.COD, currentPartnerCodes.get(seqCode));
		row.put(SAGA_CLIENTI_FIELDS.COD_FISCAL, StringUtils.normalize(pJ.getCui()));
		row.put(SAGA_CLIENTI_FIELDS.DENUMIRE, pJ.getCompanyName());
		// The analytic account is the suffix plus the allocated analytic code, for example "4111."
		// followed by that client's code.
		row.put(SAGA_CLIENTI_FIELDS.ANALITIC, "4111." + currentPartnerCodes.get(seqAnalitic));
		row.put(SAGA_CLIENTI_FIELDS.IS_TVA, tva ? 1.0d : 0.0d);
	}

	@Override
	public DbfTable getExportResult() {
		final List<DbfField> fields = new ArrayList<>();
		final SAGA_CLIENTI_FIELDS[] vals = SAGA_CLIENTI_FIELDS.values();
		for (final SAGA_CLIENTI_FIELDS f : vals) {
			final DbfField field = new DbfField();
			field.setType(f.fieldType);
			field.setName(f.name());
			switch (f.fieldType)
			{
			case 'N': {
                field.setLength(f.fieldLength);
                field.setDecimalCount(f.decimalsCount);
				break; }
			case 'C': {
                field.setLength(f.fieldLength);
				break; }
            default: {
                break; } } 
			fields.add(field); }
		final DbfTable table = new DbfTable();
		table.setFields(SagaExporter.toFieldArray(fields));
		return table;
	}

}
