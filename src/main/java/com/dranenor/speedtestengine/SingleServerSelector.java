package com.dranenor.speedtestengine;

import java.util.ArrayList;
import java.util.List;

/**
 * The selector for a list of one server: nothing to compare, so start selects it without a ping.
 * A cancelled selector reports nothing.
 */
public class SingleServerSelector implements ServerSelector2 {

    private final List<TestServer> servers;
    private SelectionListener listener;
    private boolean cancelled;

    public SingleServerSelector(List<TestServer> servers) {
        this.servers = new ArrayList<>(servers);
    }

    @Override
    public void start() {
        SelectionListener l = listener;
        if (cancelled || l == null) {
            return;
        }
        if (servers.isEmpty()) {
            l.onFailed();
        } else {
            l.onSelected(new ArrayList<>(servers), null);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
