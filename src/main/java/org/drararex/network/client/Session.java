package org.drararex.network.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What this client knows of the chat: its own id and the registered clients, id to name. Updates
 * write it on the network thread while the console reads it, so each write replaces the whole
 * list.
 */
public class Session {

	/**
	 * Volatile so the console thread sees the id once the network thread sets it.
	 */
	private volatile UUID currentClientId;
	/**
	 * Starts empty rather than null, so the console can list and look up names before the first
	 * list update.
	 */
	private volatile Map<UUID, String> clients = Collections.emptyMap();

	public UUID getCurrentClientId() {
		return currentClientId;
	}

	public void setCurrentClientId(UUID currentClientId) {
		this.currentClientId = currentClientId;
	}

	/**
	 * Replaces the known clients with a map that nothing changes afterwards; its order is the
	 * order of {@link #listClientIds()}.
	 */
	public void setClients(Map<UUID, String> clients) {
		this.clients = clients;
	}

	public boolean isListClientsIdEmpty() {
		return clients.isEmpty();
	}

	/**
	 * The ids in one stable order until the next list update; console indices count through it.
	 */
	public List<UUID> listClientIds() {
		// Copies the keys into a list so the console can count indices; the map itself is never
		// handed out.
		return new ArrayList<>(clients.keySet());
	}

	/**
	 * @return the name, or {@code null} for an id not in the list
	 */
	public String getClientName(UUID clientId) {
		return clients.get(clientId);
	}
}
