/*
 * Contract for update handlers: accept picks the updates, execute handles the ones accepted.
 */
package org.drararex.network.client.service;

import org.drararex.network.update.Update;

public interface ClientService {
    public void execute(Update update) throws Exception;

    public boolean accept(Update update);
}
