package org.drararex.network.update;

import java.util.UUID;

/**
 * A chat line relayed by the server, with the id of the client that wrote it.
 */
public class ChatUpdate implements Update {

	private String message;
	/**
	 * A string, since KryoNet has no UUID registered; getSenderId parses it back.
	 */
	private String senderId;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private ChatUpdate() {
		// do not use
	}

	public ChatUpdate(String message, UUID senderId) {
		this.message = message;
		// Round-trips with UUID.fromString in getSenderId.
		this.senderId = senderId.toString();
	}

	public String getMessage() {
		return message;
	}

	public UUID getSenderId() {
		return UUID.fromString(senderId);
	}
}
