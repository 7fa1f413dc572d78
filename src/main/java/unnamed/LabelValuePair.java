/*
 * Pairs a text label with a text value.
 */
package unnamed;

public final class LabelValuePair {
   String label;
   String value;

   public LabelValuePair(String label, String value) {
      this.label = label;
      this.value = value;
   }
}
