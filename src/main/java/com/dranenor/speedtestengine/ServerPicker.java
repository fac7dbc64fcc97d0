/*
 * Builds an ordered list without duplicates: first up to `limit` candidates taken in order from
 * the front, then candidates marked selected that are not already picked, at most MAX_PICKS of
 * them. The cursors persist, so a second collectServers continues where the first stopped.
 * Example: with limit 2 and candidates A, B(selected), C, D(selected), the direct phase gives A
 * and B. The scan then skips A (not selected), B (already picked) and C (not selected), and
 * returns D, giving [A, B, D].
 */
package com.dranenor.speedtestengine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ServerPicker {
    private static final int MAX_PICKS = 10;
    private int limit;
    private final List<TestServer> candidates;
    private int directIndex = 0;
    private int directPicked = 0;
    private int scanIndex = 0;
    private int scanPicked = 0;

    public ServerPicker(int limit, List<TestServer> candidates) {
        this.limit = limit;
        this.candidates = candidates;
    }

    private TestServer nextEligible(HashSet<TestServer> already) {
        // Scans on for selected servers not yet picked, at most MAX_PICKS of them.
        final int size = candidates.size();
        while (scanIndex < size && scanPicked < MAX_PICKS) {
            final TestServer server = candidates.get(scanIndex);
            ++scanIndex;
            if (!server.isSelected() || already.contains(server)) {
                continue;
            }

            ++scanPicked;
            return server;
        }

        return null;
    }

    private TestServer nextDirect() {
        final int size = candidates.size();
        if (directIndex >= size) {
            return null;
        }
        // Null candidates are returned but not counted toward the limit.
        if (directPicked >= limit) {
            return null;
        }
        TestServer server = candidates.get(directIndex);
        ++directIndex;
        if (server != null) {
            ++directPicked;
        }
        return server;
    }

    /**
     * The LinkedHashSet keeps the order of picks. It is also passed to nextEligible so servers
     * already picked are skipped.
     */
    public List<TestServer> collectServers() {
        LinkedHashSet<TestServer> servers = new LinkedHashSet<>();
        TestServer server = null;
        do {
            server = nextServer(servers);
            if (server != null) {
                servers.add(server);
            }
        } while (server != null);
        return new ArrayList<>(servers);
    }

    @Deprecated
    public TestServer nextServer(HashSet<TestServer> already) {
        TestServer server = nextDirect();
        if (server == null) {
            server = nextEligible(already);
        }
        return server;
    }
}
