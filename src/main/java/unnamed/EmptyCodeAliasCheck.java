/*
 * Answers false for every id, for both code and alias lookups.
 */
package unnamed;

final class EmptyCodeAliasCheck implements CodeAliasCheck {
   @Override
   public final boolean hasCode(int id) {
      return false;
   }

   @Override
   public final boolean hasAlias(int id) {
      return false;
   }
}
