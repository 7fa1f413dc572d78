/*
 * Decides which clients the partner export writes. A ClientPersJuridica is rejected when its
 * normalized CUI maps to an entry in the clients read from the earlier Saga file, and every other
 * client passes, including null.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

final class ClientExportFilter implements ClientFilter {

	private Map oldClients;
	private Map allPartners;

	ClientExportFilter(Map old, Map all) {
		oldClients = old;
		allPartners = all;
	}

	@Override
	public final boolean accept(final Client client) {

		if (client instanceof ClientPersJuridica) {
			final ClientPersJuridica pj = (ClientPersJuridica)client;
			final AnaliticEntry entry = (AnaliticEntry)oldClients.get(StringUtils.normalize(pj.getCui()));
			allPartners.get(pj.getCodClient());
			if (entry == null)
				return true;
			return false; }
		return true;
	}
}
