/*
 * Extends the KryoNet connection with per-client server state: an id, a role and a display name.
 * Id and name can each be set only once, and a second set throws IllegalStateException.
 */
package org.drararex.network.common;

import com.esotericsoftware.kryonet.Connection;

import java.util.UUID;

public class FLNetworkConnection extends Connection {

	private UUID clientId;
	private ClientRole role;
	private String clientName;

	public void setRole(ClientRole role) {
		this.role = role;
	}

	public ClientRole getRole() {
		return role;
	}

	public void setClientId(UUID clientId) {
		// A null id marks a connection that has not registered yet, which is why it may be set
		// only from null.
		if (this.clientId == null) {
			this.clientId = clientId;
		} else {
			throw new IllegalStateException("Client Id is already initialized!");
		}
	}

	public UUID getClientId() {
		return clientId;
	}

	public void setClientName(String clientName) {
		if (this.clientName == null) {
			this.clientName = clientName;
		} else {
			throw new IllegalStateException("Client name is already initialized!");
		}
	}

	public String getClientName() {
		return clientName;
	}

}
