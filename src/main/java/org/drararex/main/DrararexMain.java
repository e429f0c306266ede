/*
 * Entry point that picks server or client mode from the first argument. Server mode builds and
 * starts a server on the port in args[1] and then idles. Client mode builds, connects and
 * registers a client, then hands the console to CommandReader until the user quits. Any exception,
 * including one caused by missing or non-numeric arguments, is caught and its stack trace printed.
 */
package org.drararex.main;

import org.drararex.network.client.FLNetworkClient;
import org.drararex.network.command.ClientNetworkRegisterCommand;
import org.drararex.network.server.FLNetworkServer;

public class DrararexMain {

	public static void main(String[] args) {
		
		if (args.length < 1) {
			System.out.println("Usage: Either \n<progname> server <serverport> \nor\n<progname> client <name> <server_ip> <server_port>");
		} else {
			try {
				if (args[0].equals("server")) {
					/*
					 * Setup the server
					 */
					setupServer(args);
					// Sleeps forever so main never returns, and the server runs until the process
					// is killed.
					while(true) {
						Thread.sleep(1000);
					}
				} else if (args[0].equals("client")) {
					/*
					 * Setup client and input with the argument enabling console input/output
					 */
					FLNetworkClient client = setupClient(args);
					CommandReader reader = new CommandReader(System.in, System.out, client);
					reader.readCommands();
				} else {
					System.out.println("Illegal first parameter");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static FLNetworkServer setupServer(String[] args) throws Exception {
		final int serverport = Integer.parseInt(args[1]);
		DrararexServerBuilder serverBuilder = new DrararexServerBuilder(serverport);
		FLNetworkServer drararexServer = serverBuilder.build();
		drararexServer.start();
		return drararexServer;
	}
	
	public static FLNetworkClient setupClient(String[] args) throws Exception {
		DrararexClientBuilder clientBuilder = new DrararexClientBuilder(System.out);
		FLNetworkClient drararexClient = clientBuilder.build();
		drararexClient.start();
		drararexClient.connect(args[2], Integer.parseInt(args[3]));
		// Registration under the name in args[1] is sent only after connect, since it travels over
		// that connection.
		drararexClient.sendCommand(new ClientNetworkRegisterCommand(args[1]));
		return drararexClient;
	}
}
