/*
 * Carries every registered client as a string id mapped to a name, since ids travel as strings;
 * updateSession turns the keys back into UUIDs and replaces the session's whole list in one write.
 */
package org.drararex.network.update;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.drararex.network.client.Session;

/**
 * All registered clients, id to name; it replaces the session's list of clients.
 */
public class ClientListUpdate implements Update {

	private HashMap<String, String> clients = new HashMap<>();

	public void addClient(UUID clientId, String clientName) {
		clients.put(clientId.toString(), clientName);
	}

	@Override
	public void updateSession(Session session) {
		// A LinkedHashMap keeps the HashMap's iteration order, and console indices then count
		// through that order.
		Map<UUID, String> sessionClients = new LinkedHashMap<>();
		for (Map.Entry<String, String> client : clients.entrySet()) {
			sessionClients.put(UUID.fromString(client.getKey()), client.getValue());
		}
		session.setClients(sessionClients);
	}
}
