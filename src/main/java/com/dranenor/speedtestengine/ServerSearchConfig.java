/*
 * Holds a changeable set of server-search settings: an enabled flag, a timeout (one minute by
 * default), a concurrency limit (default 1) and a host list (empty by default). copy and duplicate
 * build a new instance with its own host list. equals and hashCode compare all four fields, so a
 * copy stays equal until one side changes.
 */
package com.dranenor.speedtestengine;

import com.dranenor.lang.Copyable;
import com.dranenor.lang.Duplicable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerSearchConfig implements Copyable<ServerSearchConfig>, Duplicable<ServerSearchConfig> {

    private boolean enabled;
    private long timeoutMillis = TimeUnit.MINUTES.toMillis(1);
    private int maxConcurrent = 1;
    private List<String> hosts = Collections.emptyList();

    public ServerSearchConfig() {
    }

    /**
     * The host list is copied, so changing the new config's list through getHosts does not affect
     * the source.
     */
    public ServerSearchConfig(ServerSearchConfig other) {
        enabled = other.enabled;
        timeoutMillis = other.timeoutMillis;
        maxConcurrent = other.maxConcurrent;
        hosts = new ArrayList<>(other.hosts);
    }

    @Override
    public ServerSearchConfig copy() {
        return new ServerSearchConfig(this);
    }

    /**
     * The trace route report keeps its own duplicate of the config it ran under.
     */
    @Override
    public ServerSearchConfig duplicate() {
        return copy();
    }

    public List<String> getHosts() {
        return hosts;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxConcurrent() {
        return maxConcurrent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServerSearchConfig that = (ServerSearchConfig) o;

        if (enabled != that.enabled) return false;
        if (timeoutMillis != that.timeoutMillis) return false;
        if (maxConcurrent != that.maxConcurrent) return false;
        return hosts.equals(that.hosts);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setHosts(List<String> hosts) {
        // Rejecting null lets equals and hashCode call methods on hosts without checking. The list
        // itself is stored, not copied.
        if (hosts == null) {
            throw new NullPointerException("List cannot be null");
        }
        this.hosts = hosts;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public int hashCode() {
        int result = hosts.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        // Folds the 64-bit timeout into an int by XORing its upper and lower halves, as
        // Long.hashCode does.
        result = 31 * result + (int)(timeoutMillis ^ (timeoutMillis >>> 32));
        result = 31 * result + maxConcurrent;
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxConcurrent(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }
}
