package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.ConfigSource;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.TestServer;

import io.reactivex.Single;

import java.util.List;

/**
 * Source of test servers. Searches and lookups by server id return Single-wrapped results, unlike
 * getServers.
 */
public interface ServerRepository {
    List<TestServer> getServers();
    boolean isReady();
    Single<List<TestServer>> searchServers(String query);
    Single<KeyedList> fetchServerDetails(int serverId);

    @VisibleForTesting
    void addListener(ConfigSource configWatcher);
}
