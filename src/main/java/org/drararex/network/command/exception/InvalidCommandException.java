package org.drararex.network.command.exception;

/**
 * Thrown by the chat service when a multicast names an id that is null or not registered.
 */
public class InvalidCommandException extends Exception {

	private static final long serialVersionUID = -7470505145939658282L;

	/**
	 * Constructs a new exception object with a detailed message.
	 * 
	 * @param message
	 */
	public InvalidCommandException(String message) {
		super(message);
	}

}
