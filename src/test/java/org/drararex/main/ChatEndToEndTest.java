/*
 * Starts a server on a free loopback port and two clients through DrararexMain, and feeds each
 * client's CommandReader through a pipe. Each console's output is read line by line to check
 * listing, broadcast, private messages, index errors, help and quitting. Registration is awaited
 * by polling each session, and the server's error answer is seen through SEVERE records on the
 * client logger.
 */
package org.drararex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.drararex.network.client.FLNetworkClient;
import org.drararex.network.client.Session;
import org.drararex.network.server.FLNetworkServer;
import org.junit.Test;

/**
 * A server and two console clients on loopback, started and typed into as DrararexMain does.
 */
public class ChatEndToEndTest {

	/**
	 * Bounds each single wait: one line poll, one registration wait or one thread join.
	 */
	private static final long TIMEOUT_MILLIS = 10000;

	/**
	 * A console's output, a line at a time, so the test can wait for the line it expects.
	 */
	private static class Console extends OutputStream {
		private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		private final StringBuilder line = new StringBuilder();
		private final PrintStream print = new PrintStream(this, true);

		/**
		 * Bytes are cast straight to char, so only single-byte text reads back as written; each
		 * newline queues the finished line for await.
		 */
		@Override
		public synchronized void write(int b) {
			if (b == '\n') {
				lines.add(line.toString());
				line.setLength(0);
			} else {
				line.append((char) b);
			}
		}

		/**
		 * Skips lines until one holds the text.
		 */
		String await(String text) throws InterruptedException {
			String next;
			// Each poll may wait the full timeout, and every skipped line is consumed, so a later
			// await sees only lines after this match.
			while ((next = lines.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) != null) {
				if (next.contains(text)) {
					return next;
				}
			}
			throw new AssertionError("No line with " + text);
		}
	}

	/**
	 * A client started by DrararexMain and a CommandReader reading what the test types.
	 */
	private static class User {
		private final Console console = new Console();
		private final PipedOutputStream keyboard = new PipedOutputStream();
		private final FLNetworkClient client;
		private final Thread reader;

		User(String name, int port) throws Exception {
			PrintStream out = System.out;
			// Anything printed through System.out during setupClient goes to this user's console,
			// and the original stream is restored even if the call throws.
			System.setOut(console.print);
			try {
				client = DrararexMain.setupClient(new String[] { "client", name, "127.0.0.1", "" + port });
			} finally {
				System.setOut(out);
			}
			// The piped input yields whatever type writes to keyboard, so the reader sees the
			// typed lines as console input.
			CommandReader commandReader = new CommandReader(new PipedInputStream(keyboard), console.print, client);
			// readCommands blocks until input ends or \quit is typed, so it runs on its own
			// thread; its IOException is rethrown unchecked because a Runnable cannot throw it.
			reader = new Thread(() -> {
				try {
					commandReader.readCommands();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
			reader.start();
		}

		void type(String line) throws IOException {
			keyboard.write((line + "\n").getBytes(StandardCharsets.UTF_8));
			keyboard.flush();
		}

		Session session() {
			return client.getSession();
		}

		/**
		 * Ends the input, as end of input on the console does, waits for the reader and stops the
		 * client in case the reader failed.
		 */
		void close() throws Exception {
			keyboard.close();
			reader.join(TIMEOUT_MILLIS);
			client.stop();
		}
	}

	/**
	 * Port 0 lets the system pick a free port, and the socket is closed before the server binds
	 * that number.
	 */
	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void awaitRegistered(User user, int clients) throws InterruptedException {
		long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
		// Polls every 10 ms until the session has its own id and lists at least the given number
		// of clients.
		while (user.session().getCurrentClientId() == null || user.session().listClientIds().size() < clients) {
			assertTrue("not registered in time", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	@Test
	public void clientsRegisterListAndChatThroughTheServer() throws Exception {
		// Collects SEVERE messages logged under the client logger name; the loop near the end
		// waits on this queue for the server's error answer.
		BlockingQueue<String> clientErrors = new LinkedBlockingQueue<>();
		Logger clientLog = Logger.getLogger("org.drararex.client");
		Handler errorHandler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				if (record.getLevel() == Level.SEVERE) {
					clientErrors.add(record.getMessage());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		clientLog.addHandler(errorHandler);
		int port = freePort();
		FLNetworkServer server = DrararexMain.setupServer(new String[] { "server", "" + port });
		User alice = null;
		User bob = null;
		try {
			alice = new User("alice", port);
			// alice is registered before bob connects, and she then waits for the list update that
			// adds bob.
			awaitRegistered(alice, 1);
			bob = new User("bob", port);
			awaitRegistered(bob, 2);
			awaitRegistered(alice, 2);

			UUID aliceId = alice.session().getCurrentClientId();
			UUID bobId = bob.session().getCurrentClientId();
			// The console numbers clients in the order of listClientIds, so bob's index on alice's
			// side may be 0 or 1, and the assertions below hold for either.
			int bobIndex = alice.session().listClientIds().indexOf(bobId);
			alice.type("\\list");
			String[] listed = { alice.console.await("[0]: "), alice.console.await("[1]: ") };
			assertEquals("[" + bobIndex + "]: bob  {id = " + bobId + "}", listed[bobIndex]);
			assertEquals("[" + (1 - bobIndex) + "]: alice  {id = " + aliceId + "}   (local)", listed[1 - bobIndex]);

			alice.type("hello all");
			assertEquals("[ alice ]: hello all", alice.console.await("[ alice ]"));
			assertEquals("[ alice ]: hello all", bob.console.await("[ alice ]"));

			// A backslash and an index at the end send the text before it to that one client,
			// trailing space included.
			alice.type("secret \\" + bobIndex);
			assertEquals("[ alice ]: secret ", bob.console.await("[ alice ]"));
			// Index 8 is past the list, and so is a number past int range: neither line is sent.
			alice.type("late \\08");
			assertEquals("Error: invalid recipient; number out of bounds.", alice.console.await("Error"));
			alice.type("later \\99999999999");
			assertEquals("Error: invalid recipient; number out of bounds.", alice.console.await("Error"));
			alice.type("after");
			// alice's next own line must be after, so neither the secret nor the refused lines
			// came back to her; bob's next line is after too.
			assertEquals("the secret did not reach alice", "[ alice ]: after", alice.console.await("[ alice ]"));
			assertEquals("[ alice ]: after", bob.console.await("[ alice ]"));

			alice.type("\\help");
			alice.console.await("\"\\quit\"       quits the client");

			bob.type("\\quit");
			// \quit ends bob's reader thread by itself while his input is still open.
			bob.reader.join(TIMEOUT_MILLIS);
			assertFalse(bob.reader.isAlive());

			// The server may not have seen bob leave yet; then the line is dropped without an error.
			String error = null;
			for (int attempt = 0; error == null; attempt++) {
				assertTrue("no error answer", attempt < 100);
				// Each round sends to bob's old index, then a ping; waiting for the ping's echo
				// gives the earlier line's error time to be logged before the queue is polled.
				alice.type("gone \\" + bobIndex);
				alice.type("ping " + attempt);
				assertEquals("[ alice ]: ping " + attempt, alice.console.await("[ alice ]"));
				error = clientErrors.poll();
			}
			assertTrue(error, error.contains("Service Failed"));

			// Closing alice's keyboard is end of input, which also ends her reader.
			alice.keyboard.close();
			alice.reader.join(TIMEOUT_MILLIS);
			assertFalse(alice.reader.isAlive());
		} finally {
			// Runs for each user that was created, even when an assertion failed, then stops the
			// server and detaches the handler from the shared logger.
			for (User user : new User[] { alice, bob }) {
				if (user != null) {
					user.close();
				}
			}
			server.stop();
			clientLog.removeHandler(errorHandler);
		}
	}
}
