package com.dranenor.speedtestengine;

import java.util.List;

/**
 * Holds the current server selection and answers requests for one (ServerManager).
 */
public interface ServerListenerHost {

    /** Told once, with the selected servers (the primary first) or why there is none. */
    interface Callback {
        void onSuccess(List<TestServer> servers);

        void onFailure(Exception e);
    }

    /** The selection made so far, or null. */
    ServerSelection2 getCurrentSelection();

    /** Answers at once when a selection exists, else once one is made. */
    void requestServers(Callback callback);
}
