package org.drararex.network.server.service;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.drararex.log.Log;
import org.drararex.network.command.ChatBroadcastCommand;
import org.drararex.network.command.ChatMulticastCommand;
import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.command.exception.InvalidCommandException;
import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.server.Updater;
import org.drararex.network.update.ChatUpdate;

/**
 * Each execute call runs exactly one branch, since a command is either a broadcast or a multicast.
 */
public class ServerChatService implements Service {

	@Override
	public boolean accept(final FLNetworkCommand command) {
		return command instanceof ChatBroadcastCommand || command instanceof ChatMulticastCommand;
	}

	@Override
	public void execute(FLNetworkCommand command, FLNetworkConnection connection, Updater updater) throws Exception {
		// broadcast
		if (command instanceof ChatBroadcastCommand) {
			ChatBroadcastCommand chatBroadcastCommand = (ChatBroadcastCommand) command;
			// The sender id comes from the connection, not from the command, so a client cannot
			// send under another id.
			ChatUpdate chatUpdate = new ChatUpdate(chatBroadcastCommand.getChatText(), connection.getClientId());

			// Goes to every registered connection, the sender included.
			updater.broadcastUpdate(chatUpdate);

			Log.SERVER.debug("Recieved a chat broadcastcast command. " + chatUpdate.getMessage());
		}

		// multicast
		if (command instanceof ChatMulticastCommand) {

			UUID senderId = connection.getClientId();
			ChatMulticastCommand chatMulticastCommand = (ChatMulticastCommand) command;
			// A malformed id string throws here, and the listener reports it to the sender as a
			// service failure.
			Set<UUID> multicastIdList = chatMulticastCommand.getClientIds();

			// Every id is validated before the first send, so a single unknown id means nobody
			// receives the message. The sender receives it only if its own id is in the set.
			checkClientIdsList(senderId, updater.listConnections(), multicastIdList);

			ChatUpdate chatUpdate = new ChatUpdate(chatMulticastCommand.getChatText(), senderId);
			sendMulticastUpdate(updater, multicastIdList, chatUpdate);
			Log.SERVER.debug("Recieved a chat multicast command from " + connection.getClientName());
		}
	}

	/**
	 * Checks a a multicast List with all allowed clients for validity. Throws
	 * an {@link InvalidCommandException} if
	 * <ul>
	 * <li>the list contains a client Id that is null</li>
	 * <li>the list contains a client Id that is not connected</li>
	 * </ul>
	 * 
	 * @param senderId
	 *            the id of the client that send the multicast
	 * @param connectionsList
	 *            list of all available clients
	 * @param clientIds
	 *            ids to check
	 * @throws InvalidCommandException
	 *             if a unexpected id is found
	 */
	private void checkClientIdsList(UUID senderId, List<FLNetworkConnection> connectionsList, Set<UUID> clientIds)
			throws InvalidCommandException {
		// Nulls are rejected in a pass of their own so the lookup below can call equals on each
		// id.
		for (UUID clientId : clientIds) {
			if (clientId == null) {
				Log.SERVER.debug("Recieved a client Id null in multicast.");
				throw new InvalidCommandException("A client Id in the multicast list was null.");
			}
		}
		// Each id must belong to a registered connection; the cost is the number of ids times the
		// number of connections.
		for (UUID clientId : clientIds) {
			boolean found = false;
			for (FLNetworkConnection connection : connectionsList) {
				if (clientId.equals(connection.getClientId())) {
					found = true;
					break;
				}
			}
			if (!found) {
				Log.SERVER.debug("A client Id in the multicast list was invalid or not registered on the server. (offending id: " + clientId
						+ ")");
				throw new InvalidCommandException("A client Id in the multicast list was invalid or not registered into the server.");
			}
		}
	}

	private void sendMulticastUpdate(Updater updater, Set<UUID> multicastIdList, ChatUpdate chatUpdate) {
		for (UUID client : multicastIdList) {
			updater.sendUpdate(client, chatUpdate);
		}
	}
}
