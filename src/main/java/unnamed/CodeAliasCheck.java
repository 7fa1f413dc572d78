/*
 * Answers, for an integer id, whether it has a code and whether it has an alias.
 */
package unnamed;

public interface CodeAliasCheck {
   boolean hasCode(int id);

   boolean hasAlias(int id);
}
