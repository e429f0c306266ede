/*
 * Shared base of the client and server builders, holding the list of classes every network node
 * registers for sending.
 */
package org.drararex.main;

import java.util.HashMap;
import java.util.HashSet;

import org.drararex.network.command.ChatBroadcastCommand;
import org.drararex.network.command.ChatMulticastCommand;
import org.drararex.network.command.ClientNetworkRegisterCommand;
import org.drararex.network.common.FLNetworkNode;
import org.drararex.network.server.exception.ServiceException;
import org.drararex.network.update.ChatUpdate;
import org.drararex.network.update.ClientListUpdate;
import org.drararex.network.update.ClientRegistrationUpdate;
import org.drararex.network.update.UpdateError;

public class DrararexNodeBuilder {

	/**
	 * Both builders call this, so both sides register the same classes in the same order. A class
	 * added here reaches client and server together.
	 */
	protected void registerClasses(FLNetworkNode node) {
		node.registerClass(ClientNetworkRegisterCommand.class);
		node.registerClass(ChatBroadcastCommand.class);
		node.registerClass(ChatMulticastCommand.class);
		node.registerClass(ChatUpdate.class);
		node.registerClass(ClientListUpdate.class);
		node.registerClass(ClientRegistrationUpdate.class);
		node.registerClass(UpdateError.class);
		node.registerClass(ServiceException.class);
		/*
		 * Register collections
		 */
		node.registerClass(HashMap.class);
		node.registerClass(HashSet.class);
	}
}
