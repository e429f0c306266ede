/*
 * Makes the KryoNet server create FLNetworkConnection objects, which other server code casts every
 * connection to.
 */
package org.drararex.network.server;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Server;

import org.drararex.network.common.FLNetworkConnection;

public class FLBaseServer extends Server {

	@Override
	public Connection newConnection() {
		return new FLNetworkConnection();
	}
}
