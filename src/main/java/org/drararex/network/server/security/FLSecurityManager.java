/*
 * Decides whether a command from a connection gets processed: connections without a client id may
 * send only the registration command, and registered ones may send anything.
 */
package org.drararex.network.server.security;

import org.drararex.network.command.ClientNetworkRegisterCommand;
import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.common.FLNetworkConnection;

public class FLSecurityManager {
	
	public boolean checkRights(final FLNetworkConnection connection, final FLNetworkCommand command) {
		if (connection.getClientId() == null) {
			// nope, connection is not initialized
			return command instanceof ClientNetworkRegisterCommand;
		}
		
		return true;
	}

}
