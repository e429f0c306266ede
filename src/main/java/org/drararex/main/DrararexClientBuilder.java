/*
 * Assembles a chat client. One Session is shared by the two client services and the
 * FLNetworkClient, and chat lines go to the given output stream. The client comes back with its
 * network initialised but not yet started or connected, which is left to the caller.
 */
package org.drararex.main;

import com.esotericsoftware.kryonet.Client;

import java.io.IOException;
import java.io.OutputStream;

import org.drararex.network.client.FLNetworkClient;
import org.drararex.network.client.FLNetworkClientListener;
import org.drararex.network.client.Session;
import org.drararex.network.client.service.ClientChatService;
import org.drararex.network.client.service.UpdateClientInfoService;

public class DrararexClientBuilder extends DrararexNodeBuilder {

	private final OutputStream chatOutputStream;
	
	public DrararexClientBuilder(OutputStream chatOutputStream) {
		this.chatOutputStream = chatOutputStream;
	}
	
	public FLNetworkClient build() throws IOException {
		Client baseClient = new Client();
		Session session = new Session();
		FLNetworkClientListener listener = new FLNetworkClientListener();
		listener.registerService(new UpdateClientInfoService(session));
		listener.registerService(new ClientChatService(chatOutputStream, session));
		FLNetworkClient client = new FLNetworkClient(baseClient, session);
		client.addReceivingListener(listener);
		// Classes are registered from the list shared with the server builder, so both ends agree
		// on what can be sent.
		registerClasses(client);
		client.initNetwork();
		return client;
	}

}
