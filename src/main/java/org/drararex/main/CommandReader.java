/*
 * Runs the chat client's console loop. It reads lines, handles the help, quit and list commands,
 * and sends any other line as a chat message. A message goes to everyone, or only to the clients
 * picked by backslash-number markers. Reading stops on quit or at end of input, and then the
 * network client is stopped.
 */
package org.drararex.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.drararex.network.client.FLNetworkClient;
import org.drararex.network.client.Session;
import org.drararex.network.command.ChatBroadcastCommand;
import org.drararex.network.command.ChatMulticastCommand;

public class CommandReader {

	private BufferedReader input;
	private PrintStream output;
	private FLNetworkClient client;
	
	
	public CommandReader(InputStream input, PrintStream output, FLNetworkClient client) {
		this.input = new BufferedReader(new InputStreamReader(input));
		this.output = output;
		this.client = client;
	}
	
	/**
	 * Commands are matched with contains and tested in this order. A line holding both \help and
	 * \quit only prints help, and chat text that contains \list lists clients instead of being
	 * sent.
	 */
	public void readCommands() throws IOException {
		String line;
		Set<String> recipients;
		output.println("Type \"\\help\" for a brief help");
		while (true) {
			line = input.readLine();
			if (line == null) {
				/*end of input, quit like "\quit"*/
				break;
			} else if (line.isEmpty()) {
				/*ignore empty lines*/
			} else if (line.contains("\\help")) {
				printHelp();
			} else if (line.contains("\\quit")) {
				break;
			} else if (line.contains("\\list")) {
				listClients();
			} else {
				recipients = extractRecipients(line);
				// Markers are removed from the text but the spaces around them stay, so "\1 hi"
				// sends " hi".
				String message = line.replaceAll("\\\\\\d+", "");
				if (recipients.isEmpty() && !message.equals(line)) {
					/*every marker was out of bounds and its error printed, so nothing is sent*/
					continue;
				}
				sendMessage(recipients, message);
			}
		}
		client.stop();
	}

	private void printHelp() {
		output.println("Type text and hit return to send it.");
		output.println("Special commands are interpreted if they appear anywhere in the input text:");
		output.println("\"\\help\"       this help text");
		output.println("\"\\quit\"       quits the client");
		output.println("\"\\list\"       lists all client with names and index number");
		output.println("\"\\<number>\"   sends the message only to the client with this index number."); 
		output.println("                 multiple targets are possible.");
	}
	
	private void listClients() {
		String line;
		Session session = client.getSession();
		if (session.isListClientsIdEmpty()) {
			output.println("No registered clients are known !?!?");
			return;
		}
		int index = 0;
		// The index printed here is the position in listClientIds, which extractRecipients walks
		// in the same way, so the numbers users see are the ones they can target.
		for (UUID clientId : session.listClientIds()) {
			line = "[" + index + "]: " + session.getClientName(clientId) + 
			
			        "  {id = " + clientId + "}"; 
			/*
			 * Mark yourself
			 */
			if (clientId.equals(session.getCurrentClientId())) {
				line += "   (local)"; 
			}
			output.println(line);
			index++;
		}
	}
	
	
	private Set<String> extractRecipients(String line) {
		Set<String> recipients = new HashSet<String>();
		final Pattern pattern = Pattern.compile("\\\\\\d+");
		final Matcher matcher = pattern.matcher(line);
		String recipient;
		int recipientIndex;
		// Example with three known clients: "\1 hi" gives index 1, and the loop below skips the
		// first id and adds the second. "\7" prints the error, and the loop runs out without
		// adding anything. Repeated markers collapse into one entry in the set.
		while (matcher.find()) {
			recipient = matcher.group();
			recipient = recipient.replace("\\", "");
			// Decimal, so "\08" gives 8; a number beyond int range is out of bounds.
			try {
				recipientIndex = Integer.parseInt(recipient);
			} catch (NumberFormatException e) {
				recipientIndex = Integer.MAX_VALUE;
			}
			/*
			 * check if the client index is valid
			 */
			if (recipientIndex >= client.getSession().listClientIds().size() || recipientIndex < 0) {
				output.println("Error: invalid recipient; number out of bounds.");
			}
			/*
			 * determine the recipient id by the number delivered by the client
			 */
			for (UUID recipientId : client.getSession().listClientIds()) {
				if (recipientIndex == 0) {
					recipients.add(recipientId.toString());
					break;
				}
				recipientIndex--;
			}
		}
		return recipients;
	}
	
	private void sendMessage(Set<String> recipients, String message) {
		// Empty when the line had no markers.
		if (recipients.isEmpty()) {
			/*
			 * No recipients specified, send broadcast
			 */
			client.sendCommand(new ChatBroadcastCommand(message));
		} else {
			/*
			 * Send to recipients given by the user
			 */
			client.sendCommand(new ChatMulticastCommand(message, recipients));
		}
	}
	
}
