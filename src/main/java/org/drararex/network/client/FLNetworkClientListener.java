/*
 * Receives objects from the KryoNet connection and passes each Update to every registered
 * ClientService that accepts it. Objects that are not Updates are logged and dropped; an
 * UpdateError is logged as an error and then still dispatched like any other update.
 */
package org.drararex.network.client;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.util.HashSet;
import java.util.Set;

import org.drararex.log.Log;
import org.drararex.network.client.service.ClientService;
import org.drararex.network.update.Update;
import org.drararex.network.update.UpdateError;

public class FLNetworkClientListener extends Listener {
    /**
     * HashSet, so registering the same service twice keeps one entry, and dispatch order is not
     * fixed.
     */
    private Set<ClientService> services = new HashSet<>();

    public void registerService(ClientService service) {
        services.add(service);
    }

    public void unregisterService(ClientService service) {
        services.remove(service);
    }

    public void received(Connection connection, Object object) {
        if (!(object instanceof Update)) {
            Log.CLIENT.debug("Received package that does not implement Update interface.", object);
            return;
        }

        if (object instanceof UpdateError) {
            Log.CLIENT.error("Error received.", ((UpdateError) object).getException().getMessage());
            Log.CLIENT.error("Error received.", object);
        }

        Log.CLIENT.debug("Received update: ", object);
        for (ClientService service : services) {
            validateAndExecute(service, (Update) object);
        }
    }

    /**
     * Catches any exception from accept or execute, so one failing service does not stop the
     * remaining services or propagate back into KryoNet.
     */
    private void validateAndExecute(ClientService service, Update update) {
        try {
            if (service.accept(update)) {
                Log.CLIENT.debug("Executing service: ", service);
                service.execute(update);
            }
        } catch (Exception e) {
            Log.CLIENT.error("Exception during execution of update command", e);
        }
    }
}
