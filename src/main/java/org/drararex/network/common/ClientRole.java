package org.drararex.network.common;

/**
 * This indicates the role of the connected client on the server. The client
 * does not know of it's role.
 * 
 */
public enum ClientRole {

	/** Full Access */
	ADMIN,

	/** Artificial Intelligence Player */
	AI,

	/** Real Player */
	PLAYER,

	/** Only Spectator */
	GUEST

}
