package org.drararex.network.command;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Command for chat messages that have a specific client id list for entities do
 * receive the chat message. That means the server should only forward the chat
 * message to the clients indicated by the list.
 * 
 */
public class ChatMulticastCommand implements FLNetworkCommand {

	private String chatText;
	private Set<String> clientIds;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private ChatMulticastCommand() {
		// do not use
	}

	public ChatMulticastCommand(String chatText, Set<String> clientIds) throws IllegalArgumentException {
		if (chatText == null) {
			throw new IllegalArgumentException("The Chat Message cannot be null");
		}
		// An empty set is refused as well as a null one, so a multicast always names at least one
		// recipient.
		if (clientIds == null || clientIds.isEmpty()) {
			throw new IllegalArgumentException("The Multicast id list cannot be null");
		}

		checkForNullIds(clientIds);

		this.chatText = chatText;
		// The caller's set is stored as it is, and the ids stay strings until getClientIds parses
		// them.
		this.clientIds = clientIds;
	}

	public String getChatText() {
		return chatText;
	}

	/**
	 * Every call builds a new read-only set of parsed ids; a string that is not a valid UUID makes
	 * UUID.fromString throw IllegalArgumentException.
	 */
	public Set<UUID> getClientIds() {
		Set<UUID> clientUuids = new HashSet<>();
		for (String uuid : clientIds) {
			if (uuid != null) {
				clientUuids.add(UUID.fromString(uuid));
			}
		}

		return Collections.unmodifiableSet(clientUuids);
	}

	/**
	 * Rejects id sets that contain a {@code null} entry.
	 * 
	 * @param clientIds
	 *            ids to check
	 * @throws IllegalArgumentException
	 *             if one of the ids is {@code null}
	 */
	protected void checkForNullIds(Set<String> clientIds) throws IllegalArgumentException {
		for (String clientId : clientIds) {
			if (clientId == null) {
				throw new IllegalArgumentException("The Chat Message cannot be null");
			}
		}
	}

}
