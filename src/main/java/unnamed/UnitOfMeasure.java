/*
 * A unit of measure's name paired with its code.
 */
package unnamed;

public final class UnitOfMeasure {
   String name;
   String code;

   UnitOfMeasure(String name, String code) {
      this.name = name;
      this.code = code;
   }
}
