/*
 * A test deciding whether a client is accepted.
 */
package unnamed;

import ro.ixsanix.utils.Client;

public interface ClientFilter {
   boolean accept(Client client);
}
