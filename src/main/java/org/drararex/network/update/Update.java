package org.drararex.network.update;

import org.drararex.network.client.Session;

/**
 * Marks what the server sends to its clients. Each implementation needs a no-arg constructor for
 * KryoNet and carries ids as strings, since UUID is not registered.
 */
public interface Update {

	/**
	 * Writes what this update carries into the client's session; updates that carry nothing for it
	 * leave it as it is.
	 */
	default void updateSession(Session session) {
	}
}
