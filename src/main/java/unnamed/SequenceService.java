package unnamed;

/**
 * Named counters kept in the app_sequence table.
 */
public final class SequenceService {
   private static final SequenceService instance = new SequenceService();

   public static SequenceService getInstance() {
      return instance;
   }

   /**
    * The stored value plus one (0 stored when there is none), stored only when save is true.
    */
   public final int nextValue(String name, String key, boolean save) {
      Object current = Database.value("select current_value from app_sequence where name = ? and seq_key = ?", name, key);
      int value = (current == null ? 0 : (Integer) current) + 1;
      return setValue(name, key, save, value);
   }

   public final int setValue(String name, String key, boolean save, int value) {
      if (save) {
         Database.update("merge into app_sequence key(name, seq_key) values (?, ?, ?)", name, key, value);
      }
      return value;
   }
}
