package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.ServerConfig;
import com.dranenor.speedtestengine.ServerList;

import io.reactivex.D;

import java.util.List;

public interface ServerListInteractor {

    D<ServerList> fetchServersAndUpdateServerManager(int serverType);

    D<List<ServerConfig>> fetchServersWithSearch(String search);

    List<ServerConfig> getServerList();

    /**
     * The data source can be swapped so tests can substitute their own. The implementation reads
     * it at fetch time.
     */
    @VisibleForTesting
    void setConfigDataSource(ConfigDataSource configDataSource);

    boolean shouldConfigureAsDialog();
}
