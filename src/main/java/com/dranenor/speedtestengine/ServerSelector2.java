package com.dranenor.speedtestengine;

import java.util.List;

/** Picks the test server(s) to use, e.g. by measured latency; runs once. */
public interface ServerSelector2 {

    interface SelectionListener {
        /** No usable server was found. */
        void onFailed();

        /** The chosen servers, best first, and what chose them (may be null). */
        void onSelected(List<TestServer> servers, String source);
    }

    void start();

    void cancel();

    void setListener(SelectionListener listener);
}
