/*
 * A client that also carries a fiscal code, a company name and a client code, all fixed at
 * construction; id, name and type go to the Client base, whose id-only equality it inherits.
 */
package ro.ixsanix.clienti;

import ro.ixsanix.utils.Client;

/**
 * A client that is a legal entity: it has a fiscal code (cui).
 */
public class ClientPersJuridica extends Client {
    /**
     * DataRepository.clients builds this type only for rows whose cui column is not null, so a cui
     * read through that path is never null.
     */
    private final String cui;
    private final String companyName;
    private final String codClient;

    public ClientPersJuridica(int id, String name, int type, String cui, String companyName, String codClient) {
        super(id, name, type);
        this.cui = cui;
        this.companyName = companyName;
        this.codClient = codClient;
    }

    public final String getCui() {
        return cui;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getCodClient() {
        return codClient;
    }
}
