package org.drararex.network.server;

import com.esotericsoftware.kryonet.Connection;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.update.Update;

/**
 * Addresses clients by the id set at registration; connections without an id count as absent.
 */
public class Updater {
	private FLBaseServer server;

	/**
	 * Creates a new Updater for a server.
	 */
	public Updater(final FLBaseServer server) {
		if (server == null) {
			throw new IllegalArgumentException("FLBaseServer is null");
		}
		this.server = server;
	}

	/**
	 * Does the same as {@link #sendUpdate(UUID, Update)} except that the method
	 * broadcast the update to all registered clients.
	 * 
	 * @param update
	 *            to send
	 */
	public void broadcastUpdate(Update update) {
		if (update == null) {
			throw new IllegalArgumentException("Update is null");
		}

		// Connections that have not registered yet receive nothing.
		for (Connection connection : server.getConnections()) {
			if (((FLNetworkConnection) connection).getClientId() != null) {
				connection.sendTCP(update);
			}
		}
	}

	/**
	 * Sends an update to a specific client. The method sends the Update over
	 * TCP.
	 * 
	 * @param clientId
	 *            client identification
	 * @param update
	 *            to send over the network
	 * @throws IllegalArgumentException
	 *             if {@code update} or {@code clientId} is {@code null} or if
	 *             the connection does not exist
	 */
	public void sendUpdate(final UUID clientId, final Update update) {
		if (update == null || clientId == null) {
			throw new IllegalArgumentException("Argument is null");
		}

		// Linear scan over all connections; the update goes only to the first connection with a
		// matching id.
		for (Connection connection : server.getConnections()) {
			if (clientId.equals(((FLNetworkConnection) connection).getClientId())) {
				connection.sendTCP(update);
				return;
			}
		}

		// No connection holds this id, for example because that client has disconnected; the
		// caller gets an exception instead of a silent drop.
		throw new IllegalArgumentException("Connection with specified clientId does not exist");
	}

	/**
	 * A new list on every call, holding only registered connections, so callers may change it
	 * freely.
	 */
	public List<FLNetworkConnection> listConnections() {
		List<FLNetworkConnection> result = new LinkedList<>();
		// only connections that have completed registration
		for (Connection connection : server.getConnections()) {
			FLNetworkConnection con = (FLNetworkConnection) connection;
			if (con.getClientId() != null) {
				result.add(con);
			}
		}
		return result;
	}

}
