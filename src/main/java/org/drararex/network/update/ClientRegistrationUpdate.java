package org.drararex.network.update;

import java.util.UUID;

import org.drararex.network.client.Session;

/**
 * Sent to a newly registered client with the id that the server gave it.
 */
public class ClientRegistrationUpdate implements Update {

	private String clientId;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private ClientRegistrationUpdate() {
		// do not use
	}

	public ClientRegistrationUpdate(UUID clientId) {
		this.clientId = clientId.toString();
	}

	@Override
	public void updateSession(Session session) {
		// Sets only the client's own id and leaves the client list as it is; until this arrives,
		// getCurrentClientId is null.
		session.setCurrentClientId(UUID.fromString(clientId));
	}
}
