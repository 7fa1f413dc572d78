package unnamed;

/**
 * The partner of an exported document: its Saga code and its location.
 */
public final class ClientRef {
   public String code;
   public String location;
}
