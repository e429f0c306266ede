package org.drararex.network.server;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.drararex.network.common.FLNetworkNode;

/**
 * This is the core class of the Network package. The {@link FLNetworkServer}
 * wraps the server and is the frontend for the IO with the clients. It
 * registers all classes and attaches the listener that handles received
 * objects.
 * <p>
 * The usage should be like this:
 * <ol>
 * <li>{@link #registerClass(Class)}
 * <li>{@link #registerClass(Class)}
 * <li>{@link #registerClass(Class)}
 * <li>{@link #registerClass(Class)}
 * <li>....
 * <li>{@link #initNetwork()}
 * <li>{@link #bindPort(int)}
 * <li>{@link #addReceivingListener(Listener)}
 * <li>{@link #start()}
 * </ol>
 * <p>
 * When it is running, it receives, handles messages and sends updates to the
 * client via a {@link Updater}.
 * 
 * 
 */
public class FLNetworkServer implements FLNetworkNode {

	/**
	 * Classes added here reach Kryo only inside initNetwork; classes added after that call are
	 * never registered with Kryo.
	 */
	protected List<Class> registeredClasses = new ArrayList<>();
	private final FLBaseServer kryonetServer;

	private boolean objectsRegistered = false;
	private boolean portIsBound = false;
	private boolean listenerBound = false;
	private boolean isRunning = false;

	/**
	 * The constructor just stores the internal Kryonet Server.
	 * 
	 * @throws IllegalArgumentException
	 *             if the kryonetServer is {@code null}
	 */
	public FLNetworkServer(final FLBaseServer kryonetServer) throws IllegalArgumentException {
		if (kryonetServer == null) {
			throw new IllegalArgumentException("kryonet server was null");
		}
		this.kryonetServer = kryonetServer;
	}

	@Override
	public void registerClass(final Class networkClass) {
		registeredClasses.add(networkClass);
	}

	/**
	 * If bind throws, the flag stays false and start refuses to run.
	 */
	public void bindPort(final int port) throws IOException {
		kryonetServer.bind(port);
		portIsBound = true;
	}

	public void initNetwork() throws IOException {
		// An empty list is refused, so the configured state always includes at least one
		// registered class.
		if (registeredClasses.isEmpty()) {
			throw new IOException();
		}

		Kryo kryo = kryonetServer.getKryo();
		// Classes go to Kryo in the order they were added to the list.
		for (Class networkClass : registeredClasses) {
			kryo.register(networkClass);
		}

		objectsRegistered = true;
	}

	/**
	 * The {@link Listener} that receives data from the clients. This is needed
	 * since the {@link FLNetworkServer} only takes care of the connections and
	 * uses the implementation of the author to handle received objects.
	 * 
	 * @param receiveListener
	 *            for KryoNet Connection Objects
	 */
	public void addReceivingListener(final Listener receiveListener) {
		// Each call adds one more listener; the flag only records that at least one was added.
		kryonetServer.addListener(receiveListener);

		listenerBound = true;
	}

	/**
	 * Non-blocking {@code start} method for the internal Server.
	 * 
	 * @throws IOException
	 *             if not all settings were applied (called
	 *             {@link #initNetwork()}, {@link #bindPort(int)} or
	 *             {@link #addReceivingListener(Listener)}) or the server is
	 *             already running.
	 */
	public void start() throws IOException {
		// check for configuration and if it's already running
		if (!isConfigured() || isRunning) {
			throw new IOException();
		}

		// Reached only once every setup step has run and the server is not running yet.
		kryonetServer.start();
		isRunning = true;
	}

	public void stop() throws IOException {
		// Throws IOException when the server is not running; a stopped server binds its port again
		// before it starts.
		if (isRunning) {
			kryonetServer.stop();
			isRunning = false;
		} else {
			throw new IOException();
		}

	}

	/*
	 * checks, if all settings are done
	 */
	private boolean isConfigured() {
		// All three setup steps must have run; their order is not checked here.
		return portIsBound && objectsRegistered && listenerBound;
	}

}
