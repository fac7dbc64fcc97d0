package com.dranenor.speedtestengine;

import com.dranenor.sharedsuite.PingResult;

/** Measures the latency to one test server once; the result or failure goes to the listener. */
public interface PingRequest {

    interface Listener {
        void onSuccess(PingResult result);

        void onFailure(Exception e);
    }

    void start(TestServer server);

    void cancel();

    void setListener(Listener listener);
}
