package unnamed;

import java.util.Map;

import ro.ixsanix.contabilitate.export.saganew.SAGAEXPORT_PARTNER_SEQUENCE;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

// Collects analytic records matching a prefix and tracks the highest sequence numbers seen.
final class AnaliticRecordLoader implements LineRecordHandler {
   /**
    * Fields 0, 2 and 4 of the current record; 2 is kept normalized, the rest are ignored.
    */
   private String analiticKey;
   private String codeKey;
   private String rawAnalitic;

   private String prefix;

   private Map byAnalitic;
   private Map byCode;
   private Map maxSequences;
   private SAGAEXPORT_PARTNER_SEQUENCE analiticSequence;
   private SAGAEXPORT_PARTNER_SEQUENCE codeSequence;

   AnaliticRecordLoader(SagaExporter manager, String prefix, Map byAnalitic, Map byCode, Map maxSequences, SAGAEXPORT_PARTNER_SEQUENCE analiticSequence, SAGAEXPORT_PARTNER_SEQUENCE codeSequence) {
      this.prefix = prefix;
      this.byAnalitic = byAnalitic;
      this.byCode = byCode;
      this.maxSequences = maxSequences;
      this.analiticSequence = analiticSequence;
      this.codeSequence = codeSequence;
   }

   @Override
   public final void onField(int row, int field, String value) {
      switch(field) {
      case 0:
         analiticKey = value;
         return;
      case 1:
      default:
         return;
      case 2:
         codeKey = StringUtils.normalize(value);
         return;
      case 4:
         rawAnalitic = value;
      }
   }

   @Override
   public final void endRecord() {
      if (Validators.correctString(this.analiticKey) && Validators.correctString(this.codeKey)) {
         AnaliticEntry record = new AnaliticEntry();
         if (this.rawAnalitic.startsWith(this.prefix)) {
            // the sequence number follows the first dot
            int dotIndex = this.rawAnalitic.indexOf(".");
            String suffix = this.rawAnalitic.substring(dotIndex + 1);
            Logger.logDebugVerbose(this, "Analitic Original : " + this.rawAnalitic + " beginIndex : " + dotIndex + " analiticNEW : " + suffix);
            this.byAnalitic.put(this.analiticKey, record);
            this.byCode.put(this.codeKey, record);
            int candidate = Integer.parseInt(suffix);
            // A missing entry counts as 0, so only positive numbers are ever recorded as a
            // maximum.
            if (candidate > ((Integer)this.maxSequences.getOrDefault(this.analiticSequence, 0))) {
               this.maxSequences.put(this.analiticSequence, candidate);
            }

            int codeVal = Integer.parseInt(this.analiticKey);
            if (codeVal > ((Integer)this.maxSequences.getOrDefault(this.codeSequence, 0))) {
               this.maxSequences.put(this.codeSequence, codeVal);
            }
         }
      }

      // Cleared so that values from one record never carry into the next.
      this.analiticKey = null;
      this.codeKey = null;
      this.rawAnalitic = null;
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
