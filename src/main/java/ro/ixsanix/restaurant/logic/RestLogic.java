package ro.ixsanix.restaurant.logic;

import java.util.Vector;

import ro.ixsanix.utils.Client;
import unnamed.DataRepository;

/**
 * The restaurant's clients, read from the database.
 */
public final class RestLogic {
    private static final RestLogic instance = new RestLogic();

    public static RestLogic getInstance() {
        return instance;
    }

    /**
     * The client of that name, or null when there is none.
     */
    public final Client getClient(String name) {
        Vector<Client> clients = DataRepository.clients("where c.name = ? order by c.id", name);
        return clients.isEmpty() ? null : clients.get(0);
    }

    public final Vector<Client> getClientsByType(int type) {
        return DataRepository.clients("where c.type = ? order by c.id", type);
    }
}
