/*
 * Builds Saga DBF files from local data. exportClients compares a Saga partner list read from an
 * XLS file with the chosen clients and writes rows only for legal persons whose CUI is not already
 * in that list. exportInvoices writes one outgoing-document row per invoice line, with partner
 * code, account, quantity, net value and VAT. The class also serves as the supplier
 * PartnerExportSource ("furnizori", suffix "401") next to SagaClientExporter. Partner codes come
 * from persistent sequences and are remembered in ExternalIdMapper, so a CUI keeps its codes
 * across exports. Both exports take the file-name id from a sequence and store it back only after
 * the file is written.
 */
package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import jxl.read.biff.BiffException;

import lombok.SneakyThrows;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE;
import ro.ixsanix.contabilitate.export.saganew.SAGA_FURNIZORI_FIELDS;
import ro.ixsanix.contabilitate.export.saganew.SAGA_IESIRE_FIELDS;
import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.ProductSyncResourceType;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.TIP_STOCK_DEVER;
import ro.ixsanix.utils.Client;
import ro.deversoft.utils.noarch.Formatters;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

final public class SagaExporter implements PartnerExportSource {

    /**
     * Created lazily by getInstance, so the warning maps below live as long as the process and
     * span every export it runs.
     */
    private static SagaExporter instance = null;

	final private Map<String, String> ajustedPartnerCodes = new HashMap<>();
    /**
     * These maps remember which problems were already reported: by article type code for debit,
     * missing type and type mismatch, and by warehouse for goods and materials. Only key presence
     * matters, and nothing clears them.
     */
    final private Map<String, String> debitWarned = new HashMap<>();
    final private Map<String, String> missingTypeWarned = new HashMap<>();
    final private Map<String, String> typeMismatchWarned = new HashMap<>();
    final private Map<String, String> goodsWarned = new HashMap<>();
    final private Map<String, String> materialWarned = new HashMap<>();

    private SagaExporter() {
    }

    /**
     * Synchronized so two threads calling this for the first time cannot create two instances with
     * separate warning maps.
     */
    synchronized static public SagaExporter getInstance() {
        if (instance == null) {
            instance = new SagaExporter();
        }
        return instance;
    }

	/**
	 * Copies the list into an array of the same order, which is the column order the DBF table
	 * expects.
	 */
	static DbfField[] toFieldArray(List<DbfField> fields) {
		DbfField[] fieldsArr = new DbfField[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			fieldsArr[i] = fields.get(i);
		}
		return fieldsArr;
	}

	@SneakyThrows
	public final Vector<String> exportClients(
			String targetFolder, Date startDate, Date stopDate, List<Integer> clientIds, Component parentViewForDialogs, PartnerExportSource src,
			SAGAEXPORT_PARTNER_SEQUENCE seqCode, SAGAEXPORT_PARTNER_SEQUENCE seqAnalitic ) {

		final Vector<String> errors = new Vector<>();
		// IS_TVA is set from membership in this VAT payer group, decided by contains and so by the
		// client's equals.
		final Vector<Client> platitoriTva = (Vector<Client>)DataRepository.getInstance().find(EntityTypes.VAT_PAYER_GROUPS,"pers_juridice_groups_platitor_tva");
		final Map allPartners = new HashMap<>();
		final Map<String, AnaliticEntry> oldClients = new HashMap<>();
		// The loader must store a value for both seqCode and seqAnalitic, because reading them
		// back unboxes to int and a missing key throws NullPointerException.
		final Map<SAGAEXPORT_PARTNER_SEQUENCE, Integer> currentPartnerCodes = new HashMap<>();
	
		String fullPathClienti;
		// An empty or cancelled choice skips everything and returns the single "Fisier clienti
		// inexistent" error. The prompt asks for XLS because XlsReader reads the older binary
		// Excel format.
		if (Validators.correctString(fullPathClienti = FileChooser.choose(parentViewForDialogs, "Alegeti fisierul de " + src.getSequenceName() + " exportat din saga, in format XLS (nu XLSX, nu DBF !!) ", "xls"))) {
			try {
				final File fClienti = new File(fullPathClienti);
	            final String suffix = src.getSuffix();
				final AnaliticRecordLoader excelHandler = new AnaliticRecordLoader(this, suffix, allPartners, oldClients, currentPartnerCodes, seqAnalitic, seqCode);
				XlsReader.read(fClienti, excelHandler); }
			catch (IOException | BiffException ex) {
				ex.printStackTrace();
				errors.add("Fisierul " + fullPathClienti + " nu poate fi citit, anulez operatia");
				return errors; }
			// These two values act as floors: allocateClientCodes raises its sequences above them
			// so new codes do not collide with codes already in the Saga file.
			final int currentClientSimpleCode = currentPartnerCodes.get(seqCode);
			final int currentClientAnaliticCode = currentPartnerCodes.get(seqAnalitic);
			// The id is only written back with setValue after the DBF is saved, further down.
			final int uniqueId = SequenceService.getInstance().nextValue("sagaexport_filename_id", "sagaexport_filename_id" , false);
			// With uniqueId 7 and the client source, the name becomes Clienti_, then both
			// formatted dates joined by underscores, then _7.DBF.
			final String fName = AlephFormatter.str(src.getFileName()).arg("start", Formatters.DATE_FORMAT_RO.format(startDate)).arg("stop", Formatters.DATE_FORMAT_RO.format(stopDate)).arg("unique", uniqueId).fmt();
			new File(targetFolder).mkdirs();
			final String fullFName = targetFolder + File.separator + fName;
			final DbfTable destTbl = src.getExportResult();
			// A single row map is shared by all clients, and exportPartners overwrites its keys
			// for each one.
			final Map<Object, Object> row = new HashMap<>();
    		final ClientFilter filter = new ClientExportFilter( oldClients, allPartners );
			for (final Integer clientId : clientIds) {
				final Client client = (Client)DataRepository.getInstance().find(EntityTypes.CLIENT, clientId);
				// A null or non-legal-person client passes the filter but fails the instanceof
				// check, so only legal persons with an unknown CUI reach allocation.
				if (filter.accept(client) && client instanceof ClientPersJuridica) {
					final ClientPersJuridica pJ = (ClientPersJuridica)client;
					// Returns the client's simple and analytic codes, creating and storing any
					// that are missing. The result is empty when no client with that CUI is found.
					final Map<SAGAEXPORT_PARTNER_SEQUENCE, String> partnerCodes = allocateClientCodes(pJ.getCui(), currentClientSimpleCode, currentClientAnaliticCode, "sagaexport_client_cod", "sagaexport_client_analitic", seqCode, seqAnalitic);
			        if (partnerCodes.size() > 0) {
			        	src.exportPartners(row, partnerCodes, seqCode, seqAnalitic, pJ, platitoriTva.contains(pJ) );
			        	final Object[] fullRow = src.buildRows(row);
			        	destTbl.addRecord(fullRow); } }
			}
			if (errors.isEmpty()) {
				// No errors are added after the read step, so reaching this point with an empty
				// vector is the normal path and the file is written.
				final FileOutputStream ostr = new FileOutputStream(fullFName);
				destTbl.write(ostr);
				ostr.close();
				SequenceService.getInstance().setValue("sagaexport_filename_id", "sagaexport_filename_id" , true, uniqueId); }
		}
		else
			errors.add("Fisier clienti inexistent, anulez operatia");
		return errors;
	}

	/**
	 * Writes one row per line of every invoice. Unlike exportClients, the file is written and the
	 * file-name id is committed even when errors were collected. The caller receives those errors
	 * as warnings.
	 */
	@SneakyThrows
	public final Vector<String> exportInvoices(final List<ExportInvoice> invoices, final Date startDate, final Date stopDate, final String targetFolder) {

		final Vector<String> errors = new Vector<>();
		final int uniqueId = SequenceService.getInstance().nextValue("sagaexport_filename_id", "sagaexport_filename_id", false);
		final String fName = AlephFormatter.str("IE_#{start}_#{stop}_#{unique}.DBF").arg("start", Formatters.DATE_FORMAT_RO.format(startDate)).arg("stop", Formatters.DATE_FORMAT_RO.format(stopDate)).arg("unique", uniqueId).fmt();
		new File(targetFolder).mkdirs();
		final String fullFName = targetFolder + File.separator + fName;
		// Membership in this group sets the TVAI flag for invoice types that carry a client.
		final Vector<Client> clientiPlatitoriTvaLaIncasare = TvaRegistry.getInstance().find("pers_juridice_groups_tvaincasare", -1);
		// Columns follow SAGA_IESIRE_FIELDS declaration order, and toOutgoingRow produces values
		// in that same order.
		final DbfTable destTbl = createOutgoingTable();

		for (final ExportInvoice ei : invoices) {
			for (final InvoiceLine invoiceLine : ei.lines) {
				// A new map per line, so the invoice header fields (number, dates, type, COD) are
				// repeated on every line row.
				final Map<SAGA_IESIRE_FIELDS, Object> row = new HashMap<>();
				row.put(SAGA_IESIRE_FIELDS.NR_IESIRE, ei.series);
				row.put(SAGA_IESIRE_FIELDS.DATA, ei.issueDate);
				row.put(SAGA_IESIRE_FIELDS.SCADENT, ei.dueDate);
				final FacturaEmisaTipDocument invoiceType = ei.docType;
				row.put(SAGA_IESIRE_FIELDS.TIP, invoiceType.getCod());
				switch (invoiceType) {
	            case FACTURA_CU_BON_FISCAL:
	            case FACTURA_FARA_BON_FISCAL: {
	            	// A missing or unknown client adds an error, but the row is still written without
	            	// TVAI.
	            	if (ei.clientId > 0) {
	            		final Client client = (Client)DataRepository.getInstance().find(EntityTypes.CLIENT, ei.clientId);
	            		if (client != null) {
	            			final boolean tvaLaIncasare = clientiPlatitoriTvaLaIncasare.contains(client);
	            			row.put(SAGA_IESIRE_FIELDS.TVAI, tvaLaIncasare ? 1.0d : 0.0d); }
	            		else
	            			errors.add("ExportSagaNew: Nu am gasit clientul cu id-ul " + ei.clientId);
	            		}
	            	else
	                    errors.add("ExportSagaNew: Pentru factura " + ei.series + " nu exista un client asociat ");
	            	break; }
	            default:
					break;
				}

				// Chooses COD. Invoice types linked to a client use the Saga code mapped to the
				// partner CUI. Any other type uses the partner's own code, falling back to the
				// configured generic code.
				switch (invoiceType) {
	            case FACTURA_CU_BON_FISCAL:
	            case FACTURA_FARA_BON_FISCAL:
	            case BON_FISCAL_CU_CUI: {
					// For these types the code is read from the Saga mapping of the partner CUI, or
					// allocated into it. With an unknown CUI the map is empty and
					// COD stays null.
					final Map<SAGAEXPORT_PARTNER_SEQUENCE, String> partnerCodes = allocateClientCodes(ei.partnerCui, 0, 0, "sagaexport_client_cod", "sagaexport_client_analitic", SAGAEXPORT_PARTNER_SEQUENCE.CLIENT_CODE_SEQUENCE, SAGAEXPORT_PARTNER_SEQUENCE.CLIENT_ANALITIC_SEQUENCE);
					row.put(SAGA_IESIRE_FIELDS.COD, partnerCodes.get(SAGAEXPORT_PARTNER_SEQUENCE.CLIENT_CODE_SEQUENCE));
					break; }
	            default: {
					String clientCode = ei.partner.code;
					if (!Validators.correctString(clientCode)) {
	                    String genericClientCode;
						// Without a generic code an error is recorded and COD keeps the missing
						// partner code, which toOutgoingRow later fills with a default.
						if (!Validators.correctString(genericClientCode = AppConfig.getInstance().defaultClientCode))
	                        errors.add("ExportSagaNew : Cod client generic neconfigurat nici pe locatie ( " + ei.partner.location + " ) nici global . vezi config contaSagaExportIesiriCodClientGeneric");
						else
							clientCode = genericClientCode; }
					row.put(SAGA_IESIRE_FIELDS.COD, clientCode); }
	            }

				String cont = "";
				String constTemplate = "";
				// "buc" remains the unit for products without stock, because only the stock branch
				// reads a unit of measure.
				String um = "buc";
				final Product product = (Product)DataRepository.getInstance().find(EntityTypes.PRODUCT, invoiceLine.productId);

				// The rate as a whole percentage: vatRate rounded to 2 decimals, times 100,
				// rounded to an integer, so 0.09 gives 9.0. The same value feeds the account
				// suffix and TVA_ART.
				final double cotaTvaFinal = NumberUtils.round(NumberUtils.round(invoiceLine.vatRate, 2) * 100,0);
				final String cotaTvaVar = AmountFormatter.format(cotaTvaFinal, 0);
				// A positive stock id marks a stock-tracked product. The cast to Integer unboxes,
				// so a null result throws NullPointerException.
				final int stockId = (Integer)DataRepository.getInstance().find(EntityTypes.PRODUCT_STOCK, product.getId());
				if (stockId > 0) { //product with stock
	                // The segments are filled in the order rate, then account, then warehouse. For
	                // example account "707", warehouse "01" and rate 9 give "707.01.9".
	                constTemplate = "%%cont%%.%%codmagazie%%.%%cotatva%%";
	                final Stock stock = (Stock)DataRepository.getInstance().find(EntityTypes.STOCK, stockId);
	                final ArticleType articleType = (ArticleType)DataRepository.getInstance().find(EntityTypes.ARTICLE_TYPE, stock.getIdTipArticol());
                	cont = articleType.debitAccount;
					checkDebitAccount(errors, articleType);
					// Stock-tracked products must have an article type of MARFA. The other branch
					// accepts SERVICIU or PRODUS_FINIT.
					checkStockType(errors, articleType, new TIP_STOCK_DEVER[] {TIP_STOCK_DEVER.MARFA}, stock.getLabel() );
	                constTemplate = constTemplate.replace("%%cotatva%%", cotaTvaVar);
					// String.replace throws on a null replacement, so a null debit account is
					// logged and becomes an empty segment.
					if (cont == null) {
						Logger.logError(this, "Cont debit null pt produsul " + stock + " tip articol " + articleType.code);
						cont = ""; }
	                constTemplate = constTemplate.replace("%%cont%%", cont);
					final int unitId = stock.getIdUnit();
					final UnitOfMeasure uom = (UnitOfMeasure)DataRepository.getInstance().find(EntityTypes.UNIT_OF_MEASURE, unitId);
                	// The unit code is taken from the stock's unit, and a missing unit record
                	// throws NullPointerException here.
                	um = uom.code; }
				else { //serviciu, anexa, articol comercial, produs finit
					// Products without stock have no VAT segment, so the same inputs give
					// "707.01".
					constTemplate = "%%cont%%.%%codmagazie%%";
					final int articleTypeId = (Integer)DataRepository.getInstance().find(EntityTypes.PRODUCT_ARTICLE_TYPE, invoiceLine.productId);
					final ArticleType articleType = (ArticleType)DataRepository.getInstance().find(EntityTypes.ARTICLE_TYPE, articleTypeId);
            		cont = articleType.debitAccount;
					checkDebitAccount(errors, articleType);
					checkStockType(errors, articleType, new TIP_STOCK_DEVER[] {TIP_STOCK_DEVER.SERVICIU, TIP_STOCK_DEVER.PRODUS_FINIT}, product.getName() );
					if (cont == null)
						cont = "";
	                constTemplate = constTemplate.replace("%%cont%%", cont); }


				String codMagazie = "";
				// A positive NIR line id links the line to a NIR; otherwise the configured default
				// warehouse code is used and GRUPA is not set.
				if (invoiceLine.nirLineId > 0) {
					final NirLine nirLine = (NirLine)DataRepository.getInstance().find(EntityTypes.NIR_LINE, invoiceLine.nirLineId);
	
					// Stock-tracked lines take the NIR line's goods account as the warehouse
					// segment, and other lines take its materials account. Each verify method
					// reports a blank account once per warehouse.
					if (stockId > 0) { //stoc aprovizionat de la furnizor = gestiuni stoc
						errors.addAll(verifyGoodsAccounts(nirLine));
						codMagazie = nirLine.goodsAccount; }
					else { //serviciu, anexa, articol comercial, produs finit
						errors.addAll(verifyMaterialsAccounts(nirLine));
						codMagazie = nirLine.materialsAccount; }
	
					row.put(SAGA_IESIRE_FIELDS.GRUPA, nirLine.group); }
				else
					codMagazie = AppConfig.getInstance().defaultWarehouseCode;

 	           	// As with the debit account, a null warehouse code becomes an empty segment so
 	           	// replace does not throw.
 	           	if (codMagazie == null)
 	           		codMagazie = "";
 	           	// Placing the warehouse code completes the account, which is written to CONT.
 	           	cont = constTemplate.replace("%%codmagazie%%", codMagazie);
				row.put(SAGA_IESIRE_FIELDS.CONT, cont);
				row.put(SAGA_IESIRE_FIELDS.DEN_ART, TextSanitizer.sanitize(product.getName().toUpperCase()));
				row.put(SAGA_IESIRE_FIELDS.UM, TextSanitizer.sanitize(um));
				row.put(SAGA_IESIRE_FIELDS.CANTITATE, invoiceLine.quantity);
				row.put(SAGA_IESIRE_FIELDS.DEN_TIP, "NEDEFINIT");
				row.put(SAGA_IESIRE_FIELDS.TVA_ART, cotaTvaFinal);
				// VALOARE gets the net amount and TVA gets the rest of the total, so the two
				// always add up to the line total before rounding.
				final double netto = NumberUtils.netValue(invoiceLine.total, invoiceLine.vatRate);
				row.put(SAGA_IESIRE_FIELDS.VALOARE, netto);
				// VAT is the line total minus the net value, rounded to 2 decimals: if
				// netValue gives 100.00 for 119.00, TVA is 19.00.
				row.put(SAGA_IESIRE_FIELDS.TVA, NumberUtils.round(invoiceLine.total - netto, 2));
	
   	            // Keys never set on this row, such as GRUPA or TVAI on some paths, are filled with
   	            // defaults by toOutgoingRow.
   	            destTbl.addRecord(toOutgoingRow(row));
			} }
		
		// The file is written regardless of collected errors, and the id is committed afterwards.
		final FileOutputStream ostr = new FileOutputStream(fullFName);
		destTbl.write(ostr);
		ostr.close();
		SequenceService.getInstance().setValue("sagaexport_filename_id", "sagaexport_filename_id" , true, uniqueId);
	
		return errors;
	}

    /**
     * Field definitions come from SAGA_IESIRE_FIELDS in declaration order. N fields get a length
     * and decimals, C fields get a length, and other types keep only a type and name.
     */
    private static DbfTable createOutgoingTable() {
		final List<DbfField> fields = new ArrayList<>();
		final SAGA_IESIRE_FIELDS[] vals = SAGA_IESIRE_FIELDS.values();
		for (final SAGA_IESIRE_FIELDS f : vals) {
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
                break; }
            }
			fields.add(field);
		}
		final DbfTable table = new DbfTable();
		table.setFields(toFieldArray(fields));
		return table;
	}

	/**
	 * Unlike buildRows, a missing numeric value becomes 0.0 instead of null, and a missing
	 * character value becomes "".
	 */
	private static Object[] toOutgoingRow(final Map<SAGA_IESIRE_FIELDS, Object> data) {
		final List<Object> rows = new ArrayList<>();
		final SAGA_IESIRE_FIELDS[] vals = SAGA_IESIRE_FIELDS.values();
		for (final SAGA_IESIRE_FIELDS f : vals) {
			if (data.get(f) != null)
				rows.add(data.get(f));
			else {
				switch (f.getFieldType()) {
				case 'C': {
					rows.add("");
					break; }
				case 'N': {
					rows.add(0.0d);
					break; }
				default:
					break; }

			} }
		return rows.toArray();
	}

	/**
	 * Looks up the first client with the normalized CUI and returns its simple and analytic codes,
	 * creating each missing one. A new code comes from nextValue. If that value is at or below the
	 * floor, the sequence is set to floor + 1 and setValue's return is used: with floor 120 and a
	 * sequence result of 57, the code is built from 121. The code is padded with '0' to five
	 * characters and stored in ExternalIdMapper. The loop then runs again so both codes are read
	 * back from the mapping. The map is filled only on a pass where both lookups succeed. An
	 * unknown CUI leaves it empty and ends the loop.
	 */
	private static Map<SAGAEXPORT_PARTNER_SEQUENCE, String> allocateClientCodes(final String cuiPartener, final int currentClientSimpleCode, final int currentClientAnaliticCode, final String coduriFurnizorPrefix, final String analiticFurnizorPrefix, final SAGAEXPORT_PARTNER_SEQUENCE seqCode, final SAGAEXPORT_PARTNER_SEQUENCE seqAnalitic) throws SQLException {

		final Map<SAGAEXPORT_PARTNER_SEQUENCE, String> partnerCodes = new HashMap<>();
		boolean recomputeRequired = true;
		while (recomputeRequired) {
			int pozConcreta;
			recomputeRequired = false;
			final String cuiTrimis = StringUtils.normalize(cuiPartener);
			Vector<ClientPersJuridica> partenerRaw;
			if ((partenerRaw = (Vector<ClientPersJuridica>)DataRepository.getInstance().find(EntityTypes.CLIENT_BY_CUI, cuiTrimis)) != null && partenerRaw.size() > 0 ) {
				final ClientPersJuridica partner = partenerRaw.get(0);
				final int partnerId = partner.getId();
				String codPartener;
				if ((codPartener = ExternalIdMapper.getInstance().lookup(coduriFurnizorPrefix, ProductSyncResourceType.CLIENT, partnerId)) == null) { //must alloc new
					if ((pozConcreta = SequenceService.getInstance().nextValue(coduriFurnizorPrefix, coduriFurnizorPrefix, true)) <= currentClientSimpleCode)
						pozConcreta = SequenceService.getInstance().setValue(coduriFurnizorPrefix, coduriFurnizorPrefix , true, currentClientSimpleCode + 1);
					codPartener = StringUtils.pad(5, String.valueOf(pozConcreta), '0', true);
		            ExternalIdMapper.getInstance().store(coduriFurnizorPrefix, ProductSyncResourceType.CLIENT, partnerId, codPartener, "");
					recomputeRequired = true; }
				else {
					partnerCodes.put(seqCode, codPartener); }
					
				//verifica daca exista in empping per cod analitic partener
				String analiticPartener;
				if ((analiticPartener = ExternalIdMapper.getInstance().lookup(analiticFurnizorPrefix, ProductSyncResourceType.CLIENT, partnerId)) == null) { //must alloc new
					if ((pozConcreta = SequenceService.getInstance().nextValue(analiticFurnizorPrefix, analiticFurnizorPrefix, true)) <= currentClientAnaliticCode)
						pozConcreta = SequenceService.getInstance().setValue(analiticFurnizorPrefix, analiticFurnizorPrefix , true, currentClientAnaliticCode + 1);
					analiticPartener = StringUtils.pad(5, String.valueOf(pozConcreta), '0', true);
		            ExternalIdMapper.getInstance().store(analiticFurnizorPrefix, ProductSyncResourceType.CLIENT, partnerId, analiticPartener, "");
					recomputeRequired = true;
					// Skips putting the analytic code for this pass. The next pass reads both
					// codes back from the mapper.
					continue; }
				partnerCodes.put(seqAnalitic, analiticPartener); }
			else {
				System.out.println("must to smth"); } }
		return partnerCodes;
	}

	/**
	 * A NESETAT type is reported once per article type code. When that code appears again, it
	 * falls through to the permitted-type check, which then reports it once as a mismatch. A type
	 * found in the permitted list is not cached, so it is checked again on each call.
	 */
	private void checkStockType(final Vector<String> errors, final ArticleType articleType, final TIP_STOCK_DEVER[] permise, final String label) {
		final String code = articleType.code;
		if (articleType.stockType == TIP_STOCK_DEVER.NESETAT && missingTypeWarned.get(code) == null) {
			errors.add("TIP_STOCK_DEVER LIPSA PT TIP ARTICOL " + code);
			missingTypeWarned.put(code, ""); }
		else {
			if (typeMismatchWarned.get(code) == null) {
				boolean found = false;
				for (int i = 0; i < permise.length; i++) {
					if (permise[i] == articleType.stockType) {
						found = true;
						break; } }
				if (!found) {
					final String toateTipurile = Arrays.stream(permise).map(Enum::name).collect(Collectors.joining(","));
					errors.add("Stocul " + label + " ar trebuie sa fie unul din [ " + toateTipurile + " ] dar are TIP ARTICOL de tip " + code);
					typeMismatchWarned.put(code, ""); } } }
	}

    /**
     * Reports a blank debit account only the first time it is seen for each article type code.
     */
    private void checkDebitAccount( final Vector<String> errors, final ArticleType articleType ) {
		String code;
		if (!Validators.correctString(articleType.debitAccount)) {
			if (debitWarned.get(code = articleType.code) == null) {
				errors.add("CONT DEBIT NECOMPLETAT PT TIP ARTICOL " + code);
				debitWarned.put(code, ""); } }
    }

    /**
     * Returns a new vector holding at most one message, which the caller merges into its own
     * errors.
     */
    private Vector<String> verifyGoodsAccounts(final NirLine nirLine) {
        final Vector<String> errors = new Vector<>();
        final String magazie = nirLine.warehouse;
        if (!Validators.correctString(nirLine.goodsAccount) && goodsWarned.get(magazie) == null) {
            errors.add("CONT MARFURI NECOMPLETAT PT MAGAZIA " + magazie);
            goodsWarned.put(magazie, ""); }
        return errors;
    }
    
    private Vector<String> verifyMaterialsAccounts(final NirLine nirLine) {
        final Vector<String> errors = new Vector<>();
        final String magazie = nirLine.warehouse;
        if (!Validators.correctString(nirLine.materialsAccount) && materialWarned.get(magazie) == null) {
            errors.add("CONT MATERII PRIME NECOMPLETAT PT MAGAZIA " + magazie);
            materialWarned.put(magazie, ""); }
        return errors;
    }
    
    // fac append .401 , iar target e furnizori_*.dbf

	@Override
	public String getSequenceName() {
		// Used in the file-chooser prompt of exportClients when this class is the source.
		return "furnizori";
	}

	@Override
	public String getFileName() {
		return "Furnizori_#{start}_#{stop}_#{unique}.DBF";
	}

	@Override
	public String getSuffix() {
		return "401";
	}

	/**
	 * Same flattening as the client source, over SAGA_FURNIZORI_FIELDS. A missing character field
	 * becomes "", and a missing numeric or date field becomes null.
	 */
	@Override
	public Object[] buildRows(Map<Object, Object> data) {
		final List<Object> rows = new ArrayList<>();
		final SAGA_FURNIZORI_FIELDS[] vals = SAGA_FURNIZORI_FIELDS.values();
		for (final SAGA_FURNIZORI_FIELDS f : vals) {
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

	/**
	 * Fills the five supplier columns in the caller's shared row map. The analytic account is
	 * built as "401." plus the allocated analytic code.
	 */
	@Override
	public void exportPartners(Map<Object, Object> row, Map<SAGAEXPORT_PARTNER_SEQUENCE, String> currentPartnerCodes, SAGAEXPORT_PARTNER_SEQUENCE seqCode, SAGAEXPORT_PARTNER_SEQUENCE seqAnalitic, ClientPersJuridica pJ, boolean tva) {

		row.put(SAGA_FURNIZORI_FIELDS.COD, currentPartnerCodes.get(seqCode));
		row.put(SAGA_FURNIZORI_FIELDS.COD_FISCAL, StringUtils.normalize(pJ.getCui()));
		row.put(SAGA_FURNIZORI_FIELDS.DENUMIRE, pJ.getCompanyName());
		row.put(SAGA_FURNIZORI_FIELDS.ANALITIC, "401." + currentPartnerCodes.get(seqAnalitic));
		row.put(SAGA_FURNIZORI_FIELDS.IS_TVA, tva ? 1.0d : 0.0d);
	}

	/**
	 * Builds one field per SAGA_FURNIZORI_FIELDS constant, using the same type, length and decimal
	 * rules as the client table.
	 */
	@Override
	public DbfTable getExportResult() {
		final List<DbfField> fields = new ArrayList<>();
		final SAGA_FURNIZORI_FIELDS[] vals = SAGA_FURNIZORI_FIELDS.values();
		for (final SAGA_FURNIZORI_FIELDS f : vals) {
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
