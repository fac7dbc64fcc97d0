/*
 * Pairs a non-empty list of test servers with a selection type, single or multiple, and treats the
 * first server as the primary one. The one-server constructor wraps its argument in a list and
 * goes through the same check. Two selections are equal only when their class, type and list
 * contents in order all match.
 */
package com.dranenor.speedtestengine;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ServerSelection2 {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_SINGLE, TYPE_MULTIPLE})
    public @interface ServerSelectionType {
    }

    public final static int TYPE_SINGLE = 1;
    public final static int TYPE_MULTIPLE = 2;

    private final List<TestServer> servers;
    private final int type;

    public ServerSelection2(TestServer server, @ServerSelectionType int type) {
        // A null server becomes a one-element list holding null, which the other constructor
        // rejects.
        this(Arrays.asList(server), type);
    }

    public ServerSelection2(List<TestServer> servers, @ServerSelectionType int type) {
        // Only the first entry is tested for null. The list is kept as given, so later changes by
        // the caller show in getServers. Any int is accepted as the type, because the annotation
        // is only checked at source level.
        if (servers == null || servers.size() == 0 || servers.get(0) == null) {
            throw new IllegalArgumentException("Cannot create a selected server of null");
        }
        this.servers = servers;
        this.type = type;
    }

    @ServerSelectionType
    public int getType() {
        return type;
    }

    public TestServer getPrimaryServer() {
        return servers.get(0);
    }

    public List<TestServer> getServers() {
        return servers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ServerSelection2 that = (ServerSelection2) o;
        if (type != that.type) {
            return false;
        }
        return Objects.equals(servers, that.servers);
    }

    @Override
    public int hashCode() {
        int result = servers != null ? servers.hashCode() : 0;
        result = (31 * result) + type;
        return result;
    }
}
