package org.drararex.network.server.service;

import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.server.Updater;

/**
 * The listener keeps services in a HashSet, so equals and hashCode decide duplicates. An exception
 * from execute is logged and answered with an UpdateError to the sender; the other services still
 * run.
 */
public interface Service {

	/**
	 * Executes this service with the given command. If a service cannot process
	 * this command, it should do nothing. Each received command should be
	 * handled by all available services.
	 * <p>
	 * If a command was successfully processed, the service can create an update
	 * and sent it back to the client via the {@link Updater} of this class.
	 * 
	 * 
	 * @param command
	 *            received from the clients
	 * @param connection
	 *            that sent the command (including client id)
	 * @param updater
	 *            send updates to clients
	 * @throws Exception
	 *             if the service failed and throws an {@link Exception}
	 */
	void execute(FLNetworkCommand command, FLNetworkConnection connection, Updater updater) throws Exception;

	/**
	 * Checks if this service can be apply to the command.
	 * 
	 * @param command
	 * @return {@code true} if this service can process it, {@code false} if not
	 */
	boolean accept(FLNetworkCommand command);
}
