/*
 * Prints chat updates to a given output stream as the bracketed sender name followed by the
 * message, looking the name up in the session by sender id.
 */
package org.drararex.network.client.service;

import java.io.OutputStream;
import java.io.PrintStream;

import org.drararex.log.Log;
import org.drararex.network.client.Session;
import org.drararex.network.update.ChatUpdate;
import org.drararex.network.update.Update;

public class ClientChatService implements ClientService {
    private Session session;
    private PrintStream outputStream;

    public ClientChatService(OutputStream outputStream, Session session) {
        this.session = session;
        // Autoflush is on, so each println is written out at once.
        this.outputStream = new PrintStream(outputStream, true);
    }

    @Override
    public void execute(Update update) throws Exception {
        // Relies on accept having returned true; any other Update type throws ClassCastException
        // here.
        ChatUpdate chatUpdate = (ChatUpdate) update;

        Log.CLIENT.info("Recieved message from: " + session.getClientName(chatUpdate.getSenderId()));
        this.outputStream.println("[ " + session.getClientName(chatUpdate.getSenderId()) + " ]: " + chatUpdate.getMessage());
    }

    @Override
    public boolean accept(Update update) {
        return (update instanceof ChatUpdate);
    }
}
