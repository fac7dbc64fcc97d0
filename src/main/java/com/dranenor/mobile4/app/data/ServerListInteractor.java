/*
 * Contract for loading test servers by type or by search text, reading the current list, and
 * checking the display layout.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.TestServer;

import io.reactivex.Single;

import java.util.List;

public interface ServerListInteractor {

    Single<KeyedList> fetchServersAndUpdateServerManager(int serverType);

    Single<List<TestServer>> fetchServersWithSearch(String search);

    List<TestServer> getServerList();

    /**
     * Replaces the ConfigDataSource used by later type-based fetches.
     */
    @VisibleForTesting
    void setConfigDataSource(ConfigDataSource configDataSource);

    boolean shouldConfigureAsDialog();
}
