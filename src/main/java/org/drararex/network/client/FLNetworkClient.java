/*
 * Wraps a KryoNet client and requires a setup order: register classes and bind a receiving
 * listener, run initNetwork to hand the classes to Kryo, then start, then connect. Flags track
 * each stage, and a call made out of order throws IOException before reaching KryoNet. Commands go
 * out over TCP, and the session given at construction is kept for other code to read.
 */
package org.drararex.network.client;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.drararex.log.Log;
import org.drararex.network.command.FLNetworkCommand;
import org.drararex.network.common.FLNetworkNode;

public class FLNetworkClient implements FLNetworkNode {

	/**
	 * Classes collected by registerClass; they reach Kryo only when initNetwork runs, so a class
	 * added after that is not registered with Kryo.
	 */
	protected List<Class> registeredClasses = new ArrayList<Class>();

	private final Client kryonetClient;
	private boolean isRunning = false;
	private boolean objectsRegistered = false;
	private boolean listenerBound = false;
	private Session session;

	public FLNetworkClient(Client kryonetClient, Session session) {

		if (kryonetClient == null) {
			throw new IllegalArgumentException("Must supply a kryonet client.");
		}
		this.kryonetClient = kryonetClient;

		if (session == null) {
			throw new IllegalArgumentException("Must supply a session.");
		}
		this.session = session;
	}

	public Session getSession() {
		return this.session;
	}

	/**
	 * Register a class to be sent and received by the kryonet client.
	 *
	 * @param networkClass the class to register
	 */
	@Override
	public void registerClass(Class networkClass) {
		registeredClasses.add(networkClass);
	}

	public void addReceivingListener(Listener receiveListener) {
		kryonetClient.addListener(receiveListener);
		listenerBound = true;
	}

	/**
	 * Initializes the network for sending and receiving information to a server.
	 * 
	 * @throws IOException if no classes were registered
	 */
	public void initNetwork() throws IOException {
		// With no classes nothing could be serialized, so setup stops here with an IOException.
		if (registeredClasses.isEmpty()) {
			throw new IOException();
		}
		Kryo kryo = kryonetClient.getKryo();
		for (Class networkClass : registeredClasses) {
			kryo.register(networkClass);
		}
		objectsRegistered = true;
		Log.CLIENT.info("Client network initialized.");
	}

	public void start() throws IOException {
		// Needs both initNetwork and a receiving listener; a second call while running throws.
		if (isConfigured() && !isRunning) {
			kryonetClient.start();
			isRunning = true;
			Log.CLIENT.info("Client started.");
		} else {
			throw new IOException();
		}
	}

	public void connect(String serverAddress, Integer serverPort) throws IOException {
		if (this.isConfigured() && isRunning) {
			// Blocks up to 5000 milliseconds for the connection, and KryoNet's connect throws
			// IOException if it fails.
			kryonetClient.connect(5000, serverAddress, serverPort);
			Log.CLIENT.info("Client connected to " + serverAddress + " on port " + serverPort + ".");
		} else {
			throw new IOException();
		}
	}

	public void stop() throws IOException {
		if (isRunning) {
			kryonetClient.stop();
			Log.CLIENT.info("Client stopped.");
		} else {
			throw new IOException();
		}
	}

	public void sendCommand(FLNetworkCommand command) {
		// Sends over TCP without checking any of the setup flags.
		this.kryonetClient.sendTCP(command);
	}

	private boolean isConfigured() {
		return this.objectsRegistered && this.listenerBound;
	}
}
