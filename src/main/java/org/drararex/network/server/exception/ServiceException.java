package org.drararex.network.server.exception;

/**
 * Sent to the client inside an UpdateError when a service throws; only a generic message is
 * included.
 */
public class ServiceException extends Exception {

	/**
	 * It's always good to have a Version ID, if we cannot handle the exception
	 * another way ...
	 */
	private static final long serialVersionUID = 58974623498L;

	/**
	 * Creates a new exception.
	 * 
	 * @param message
	 *            to display
	 */
	public ServiceException(String message) {
		super(message);
	}

}
