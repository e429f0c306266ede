package org.drararex.network.command;

/**
 * This is just an empty marker interface to mark all commands that should be
 * send over the network.
 * 
 */
public interface FLNetworkCommand {

}
