/*
 * Assembles the chat server. The Updater and the FLNetworkServer share one FLBaseServer. A
 * listener that holds the security manager, the updater, the chat service and the
 * client-registration service is added as the receiving listener. The port is bound and the
 * network initialised here, and starting the server is left to the caller.
 */
package org.drararex.main;

import java.io.IOException;

import org.drararex.network.server.FLBaseServer;
import org.drararex.network.server.FLNetworkServer;
import org.drararex.network.server.FLNetworkServerListener;
import org.drararex.network.server.Updater;
import org.drararex.network.server.security.FLSecurityManager;
import org.drararex.network.server.service.ServerChatService;
import org.drararex.network.server.service.ServerClientRegisterService;

public class DrararexServerBuilder extends DrararexNodeBuilder {

	private final Integer serverPort;
	
	public DrararexServerBuilder(Integer serverPort) {
		this.serverPort = serverPort;
	}
	
	public FLNetworkServer build() throws IOException {
		FLBaseServer baseServer = new FLBaseServer();
		FLSecurityManager securityManager = new FLSecurityManager();
		Updater updater = new Updater(baseServer);
		FLNetworkServerListener listener = new FLNetworkServerListener(securityManager, updater);
		listener.registerService(new ServerChatService());
		listener.registerService(new ServerClientRegisterService());
		FLNetworkServer drararexServer = new FLNetworkServer(baseServer);
		drararexServer.addReceivingListener(listener);
		// Binding and class registration come before initNetwork, matching the order the client
		// builder uses for registration.
		drararexServer.bindPort(serverPort);
		registerClasses(drararexServer);
		drararexServer.initNetwork();
		return drararexServer;
	}
}
