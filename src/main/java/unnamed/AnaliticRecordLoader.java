/*
 * Receives each line record field by field through onField, then decides in endRecord whether to
 * keep it. A record is kept when both its partner code and cui are non-empty and its analytic
 * account starts with the prefix. A kept record stores a fresh AnaliticEntry under both the
 * partner code and the normalized cui, and it raises the maxima for both sequences in the shared
 * maxSequences map.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

// Collects analytic records matching a prefix and tracks the highest sequence numbers seen.
final class AnaliticRecordLoader implements LineRecordHandler {
   private String partnerCode;
   private String cui;
   private String analitic;

   private String prefix;

   private Map byPartnerCode;
   private Map byCui;
   private Map maxSequences;
   private SAGAEXPORT_PARTNER_SEQUENCE analiticSequence;
   private SAGAEXPORT_PARTNER_SEQUENCE codeSequence;

   AnaliticRecordLoader(SagaExporter manager, String prefix, Map byPartnerCode, Map byCui, Map maxSequences, SAGAEXPORT_PARTNER_SEQUENCE analiticSequence, SAGAEXPORT_PARTNER_SEQUENCE codeSequence) {
      this.prefix = prefix;
      this.byPartnerCode = byPartnerCode;
      this.byCui = byCui;
      this.maxSequences = maxSequences;
      this.analiticSequence = analiticSequence;
      this.codeSequence = codeSequence;
   }

   @Override
   public final void onField(int row, int field, String value) {
      // Only fields 0, 2 and 4 are kept, and every other field index is ignored.
      switch(field) {
      case 0:
         partnerCode = value;
         return;
      case 1:
      default:
         return;
      case 2:
         cui = StringUtils.normalize(value);
         return;
      case 4:
         analitic = value;
      }
   }

   @Override
   public final void endRecord() {
      if (Validators.correctString(this.partnerCode) && Validators.correctString(this.cui)) {
         AnaliticEntry record = new AnaliticEntry();
         // If field 4 never arrived for this record, analitic is null here and startsWith throws
         // NullPointerException.
         if (this.analitic.startsWith(this.prefix)) {
            // the sequence number follows the first dot
            int dotIndex = this.analitic.indexOf(".");
            // For example, "4111.00025" gives a dotIndex of 4 and the suffix "00025", which parses
            // to 25. Without a dot, indexOf returns -1 and the whole string becomes the suffix.
            String suffix = this.analitic.substring(dotIndex + 1);
            Logger.logDebugVerbose(this, "Analitic Original : " + this.analitic + " beginIndex : " + dotIndex + " analiticNEW : " + suffix);
            this.byPartnerCode.put(this.partnerCode, record);
            this.byCui.put(this.cui, record);
            // A non-numeric suffix throws NumberFormatException after the entry is already in both
            // maps.
            int candidate = Integer.parseInt(suffix);
            // A missing key counts as 0, so the first positive value is stored, and an equal or
            // lower value leaves the stored maximum unchanged.
            if (candidate > ((Integer)this.maxSequences.getOrDefault(this.analiticSequence, 0))) {
               this.maxSequences.put(this.analiticSequence, candidate);
            }

            // The partner code must also parse as an int, or NumberFormatException is thrown.
            int codeVal = Integer.parseInt(this.partnerCode);
            if (codeVal > ((Integer)this.maxSequences.getOrDefault(this.codeSequence, 0))) {
               this.maxSequences.put(this.codeSequence, codeVal);
            }
         }
      }

      // Clearing the fields keeps one record's values from leaking into the next record.
      this.partnerCode = null;
      this.cui = null;
      this.analitic = null;
   }

   @Override
   public final void startRecord() {
   }

   @Override
   public final void onHeader(String s) {

   }

   @Override
   public final void onFooter(String s) {

   }


}
