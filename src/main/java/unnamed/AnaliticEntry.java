package unnamed;

/**
 * Marks a partner found in the Saga file.
 */
public final class AnaliticEntry {
}
