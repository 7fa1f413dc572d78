/*
 * Answers code and alias checks by looking up the boxed id in two supplied maps. An id counts only
 * when its mapped value is non-null, so a key mapped to null reads as absent.
 */
package unnamed;

import java.util.Map;

final class MapBackedCodeAliasCheck implements CodeAliasCheck {
   private Map codes;
   private Map aliases;

   MapBackedCodeAliasCheck(Map codes, Map aliases) {
      this.codes = codes;
      this.aliases = aliases;
   }

   @Override
   public final boolean hasCode(int id) {
      if (this.codes.get(id) != null) {
         return true;
      }
      return false;
   }

   @Override
   public final boolean hasAlias(int id) {
      if (this.aliases.get(id) != null) {
         return true;
      }
      return false;
   }
}
