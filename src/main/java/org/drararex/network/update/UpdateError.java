package org.drararex.network.update;

import org.drararex.network.server.exception.ServiceException;

/**
 * Tells a client that its command failed. Only the exception's message is sent: KryoNet turns
 * Kryo's references off, and a Throwable's cause refers to itself, so writing the exception
 * itself never ends.
 */
public class UpdateError implements Update {

	private String message;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private UpdateError() {
		// do not use
	}

	public UpdateError(ServiceException exception) {
		this.message = exception.getMessage();
	}

	public ServiceException getException() {
		// A new exception that carries only the message; the server's stack trace and cause do not
		// reach the client.
		return new ServiceException(message);
	}
}
