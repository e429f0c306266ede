package org.drararex.network.common;

/**
 * Represents a node for a network. The term node is explicitly used to
 * distinguish from network clients/servers and so on.
 * 
 */
public interface FLNetworkNode {

	/**
	 * Registers a class so it will not be missed on initialization. All using
	 * class have to be registered and send by the same objects. The calling
	 * order of all registration methods does NOT matter. But the method have
	 * to be invoked before the network is initialized.
	 * 
	 * @param networkClass
	 *            that should be registered.
	 */
	void registerClass(final Class networkClass);
}
