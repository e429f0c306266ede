package org.drararex.network.server;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.util.HashSet;
import java.util.Set;

import org.drararex.log.Log;
import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.server.exception.ServiceException;
import org.drararex.network.server.security.FLSecurityManager;
import org.drararex.network.server.service.Service;
import org.drararex.network.update.UpdateError;

/**
 * This is the main {@link Listener network listener}. For each received
 * command, this listener iterates over all {@link Service services} because
 * each service knows which commands it can process. The
 * {@code FLNetworkServerListener} hands a main {@link Updater} to the services
 * so they can send updates to the clients. This instatiated class can be
 * provided by the calling class.
 * <p>
 * The class is simple to use:
 * <ul>
 * <li>call {@link #FLNetworkServerListener(FLSecurityManager, Updater)}
 * <li>register all needed {@link Service}
 * <li>all commands will be automatically redirected to a service
 * </ul>
 * 
 */
public class FLNetworkServerListener extends Listener {

	private final Updater updater;
	private final FLSecurityManager securityManager;

	/**
	 * Services run in no defined order, and adding an equal service again keeps a single entry.
	 */
	private Set<Service> services = new HashSet<>();

	/**
	 * Creates an instance of {@link FLNetworkServerListener}.
	 * 
	 * @param securityManager
	 *            checks access rights for specific events
	 * @param updater
	 *            sends back updates to clients (may be {@code null})
	 */
	public FLNetworkServerListener(FLSecurityManager securityManager, final Updater updater) {
		this.securityManager = securityManager;
		this.updater = updater;

	}

	/**
	 * Commands are passed to services only after the security check; anything else is logged and
	 * dropped without a reply.
	 */
	@Override
	public void received(final Connection connection, final Object object) {
		if (!(object instanceof FLNetworkCommand)) {
			Log.SERVER.debug("Received unknown message: ", object);
			return;
		}

		// Valid only because FLBaseServer creates every connection as an FLNetworkConnection.
		FLNetworkConnection nconnection = (FLNetworkConnection) connection;
		FLNetworkCommand command = (FLNetworkCommand) object;

		// access management
		if (!securityManager.checkRights(nconnection, command)) {
			Log.SERVER.warn("Connection was denied");
			return;
		}

		// if so, process it
		Log.SERVER.debug("Received command: ", command);
		// Every service is asked about every command, and one failing service does not stop the
		// rest, because validateAndExecute catches its exception.
		for (Service service : services) {
			validateAndExecute(service, command, nconnection);
		}

	}

	public void registerService(Service service) {
		services.add(service);
	}

	public void unregisterService(Service service) {
		services.remove(service);
	}

	/**
	 * Exceptions from accept or execute are logged and turned into an UpdateError for the sender,
	 * so they never reach KryoNet.
	 */
	private void validateAndExecute(final Service service, final FLNetworkCommand command, final FLNetworkConnection connection) {
		try {
			if (service.accept(command)) {
				Log.SERVER.debug("Executing service: ", service);
				service.execute(command, connection, updater);
			}
		} catch (Exception e) {
			Log.SERVER.error("Service " + service + " failed with error.", e);

			// send error
			if (updater != null) {
				updater.sendUpdate(connection.getClientId(), new UpdateError(new ServiceException("Service Failed")));
			}
		}

	}
}
