package org.drararex.network.command;

/**
 * Command for chat messages without any specific client id list. That means the
 * server should broadcast the chat message to all available clients.
 * 
 */
public class ChatBroadcastCommand implements FLNetworkCommand {

	private String chatText;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private ChatBroadcastCommand() {
		// do not use
	}

	/**
	 * A null text is rejected here, so getChatText never returns null for an object built with
	 * this constructor.
	 */
	public ChatBroadcastCommand(String chatText) throws IllegalArgumentException {
		if (chatText == null) {
			throw new IllegalArgumentException("The Chat Message cannot be null");
		}

		this.chatText = chatText;

	}

	public String getChatText() {
		return chatText;
	}

}
