package org.drararex.network.command;

/**
 * This is sent from the client to the server in the initialization phase to
 * identifying itself. After that the client will not send this command any
 * mode.
 * 
 */
public class ClientNetworkRegisterCommand implements FLNetworkCommand {

	private String clientName;

	/*
	 * Needed by KryoNet to actually send the object. Do not use.
	 */
	private ClientNetworkRegisterCommand() {
		// do not use
	}

	/**
	 * A null name is accepted; the register service then gives the connection the name "new
	 * player".
	 */
	public ClientNetworkRegisterCommand(String clientName) {
		this.clientName = clientName;
	}

	public String getClientName() {
		return clientName;
	}

}
