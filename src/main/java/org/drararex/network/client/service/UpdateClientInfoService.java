/*
 * Applies client list and client registration updates to a session by letting each update change
 * the session itself.
 */
package org.drararex.network.client.service;

import org.drararex.log.Log;
import org.drararex.network.client.Session;
import org.drararex.network.update.ClientListUpdate;
import org.drararex.network.update.ClientRegistrationUpdate;
import org.drararex.network.update.Update;

public class UpdateClientInfoService implements ClientService {
    private Session session;

    public UpdateClientInfoService(Session session) {
        if (session == null) {
            Log.CLIENT.debug("A session object was null.");
            throw new IllegalArgumentException("Session object required.");
        }
        // Only a session with no client ids yet is taken, so the service starts from an empty list
        // that later updates fill.
        if (!session.isListClientsIdEmpty()) {
            Log.CLIENT.debug("A session object was empty.");
            throw new IllegalArgumentException("Session object must be empty.");
        }
        this.session = session;
    }

    @Override
    public void execute(Update update) throws Exception {
        // The update decides what to write; this service only chooses which updates reach the
        // session.
        update.updateSession(this.session);
    }

    @Override
    public boolean accept(Update update) {
        return (update instanceof ClientListUpdate || update instanceof ClientRegistrationUpdate);
    }

}
