/*
 * Drives the security manager and two server services directly, with hand-made connections and no
 * network client.
 */
package org.drararex.network.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.UUID;

import org.drararex.network.command.ChatBroadcastCommand;
import org.drararex.network.command.ChatMulticastCommand;
import org.drararex.network.command.ClientNetworkRegisterCommand;
import org.drararex.network.command.exception.InvalidCommandException;
import org.drararex.network.common.FLNetworkConnection;
import org.drararex.network.server.security.FLSecurityManager;
import org.drararex.network.server.service.ServerChatService;
import org.drararex.network.server.service.ServerClientRegisterService;
import org.junit.Test;

/**
 * The rules the server applies to the commands of one connection.
 */
public class ServerRulesTest {

	/**
	 * A connection with a client id set stands for a registered one; a new connection has none.
	 */
	private static FLNetworkConnection registeredConnection() {
		FLNetworkConnection connection = new FLNetworkConnection();
		connection.setClientId(UUID.randomUUID());
		return connection;
	}

	@Test
	public void onlyTheRegisterCommandPassesBeforeRegistration() {
		FLSecurityManager securityManager = new FLSecurityManager();
		FLNetworkConnection connection = new FLNetworkConnection();

		// Without a client id, the chat command is refused and the register command passes; with
		// an id, chat passes.
		assertFalse(securityManager.checkRights(connection, new ChatBroadcastCommand("hi")));
		assertTrue(securityManager.checkRights(connection, new ClientNetworkRegisterCommand("alice")));
		assertTrue(securityManager.checkRights(registeredConnection(), new ChatBroadcastCommand("hi")));
	}

	@Test(expected = IllegalStateException.class)
	public void aSecondRegistrationIsRefused() throws Exception {
		// The connection already has an id, so registering again must fail before anything uses
		// the null third argument.
		new ServerClientRegisterService().execute(new ClientNetworkRegisterCommand("again"), registeredConnection(), null);
	}

	/**
	 * With no connection to send to, a send would fail with IllegalArgumentException; the check
	 * comes first.
	 */
	@Test(expected = InvalidCommandException.class)
	public void aMulticastToAnUnknownIdIsRefusedBeforeSending() throws Exception {
		// A real server gives the Updater something to send through, and the unknown id must be
		// refused as an invalid command first; the server is disposed whatever happens.
		FLBaseServer server = new FLBaseServer();
		HashSet<String> recipients = new HashSet<>();
		recipients.add(UUID.randomUUID().toString());
		try {
			new ServerChatService().execute(new ChatMulticastCommand("hi", recipients), registeredConnection(), new Updater(server));
		} finally {
			server.dispose();
		}
	}
}
