/*
 * Handles a connection's registration command by giving it a random id, the GUEST role and a name.
 * It then tells that client its id and sends every registered client the new client list. The id
 * is set before both updates because Updater finds and lists connections by a non-null client id.
 * A second registration on the same connection throws, and the listener catches this and, if it
 * has an updater, sends an error update.
 */
package org.drararex.network.server.service;

import java.util.List;
import java.util.UUID;

import org.drararex.log.Log;
import org.drararex.network.command.ClientNetworkRegisterCommand;
import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.common.ClientRole;
import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.server.Updater;
import org.drararex.network.update.ClientListUpdate;
import org.drararex.network.update.ClientRegistrationUpdate;

public class ServerClientRegisterService implements Service {

	@Override
	public boolean accept(FLNetworkCommand command) {
		return (command instanceof ClientNetworkRegisterCommand);
	}

	@Override
	public void execute(FLNetworkCommand command, FLNetworkConnection connection, Updater updater) throws Exception {
		ClientNetworkRegisterCommand registerCommand = (ClientNetworkRegisterCommand) command;

		if (connection.getClientId() == null) {
			// welcome our new fellow
			UUID clientId = UUID.randomUUID();
			connection.setClientId(clientId);
			connection.setRole(ClientRole.GUEST);
			// Without a name in the command, the connection gets a fixed default name.
			if (registerCommand.getClientName() == null) {
				connection.setClientName("new player");
			} else {
				connection.setClientName(registerCommand.getClientName());
			}

			Log.SERVER.info("New Client Connected: " + registerCommand.getClientName() + " with id " + clientId);

			responseNewClient(updater, clientId);
			// This runs after responseNewClient, so the new client learns its id before it
			// receives the list that includes it.
			responseAll(updater);
			return;

		} else {
			Log.SERVER.warn("Client Connection already initialized. " + connection.getClientName());
			throw new IllegalStateException("Connection is already initialized. A second initialization attempt is invalid.");
		}
	}

	private void responseNewClient(Updater updater, UUID clientId) {
		// ClientRegistrationUpdate
		ClientRegistrationUpdate clientUpdate = new ClientRegistrationUpdate(clientId);
		updater.sendUpdate(clientId, clientUpdate);
	}

	private void responseAll(Updater updater) {
		// Broadcast ClientListUpdate
		ClientListUpdate broadCastUpdate = new ClientListUpdate();
		// listConnections leaves out connections without an id, so every entry added here has a
		// non-null id.
		List<FLNetworkConnection> connections = updater.listConnections();
		for (FLNetworkConnection c : connections) {
			broadCastUpdate.addClient(c.getClientId(), c.getClientName());
		}
		updater.broadcastUpdate(broadCastUpdate);
	}
}
