/*
 * Serves the server list from the ServerManager, from paged config loads and from a rating-API
 * search, using the current params from a ParamsProvider. Paged loads fetch a KeyedList through
 * the ConfigSource and append it to the ServerManager on the injected scheduler. getServers
 * reorders the manager's list so the favorite server comes first. isReady depends only on the
 * current display layout bucket.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.network.RatingApi;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtestengine.ConfigSource;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.ParamsProvider;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.TestServer;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.syrario.android.speedtest.china.R;

public class ServerListManager implements ServerRepository {

    /**
     * Used as the result limit for each search request.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Matches the -1 that List.indexOf returns when the element is absent.
     */
    private static final int NOT_FOUND = -1;

    private final ServerManager serverManager;
    private final Scheduler scheduler;
    private final RatingApi api;
    private final ParamsProvider serverSource;
    /**
     * Not final because addListener replaces it, so later page loads use the new source.
     */
    private ConfigSource configSource;
    private final DisplayLayout bucketProvider;

    public ServerListManager(ServerManager serverManager,
                             Scheduler scheduler,
                             RatingApi api,
                             ParamsProvider source,
                             ConfigSource configSource,
                             DisplayLayout bucketProvider) {
        this.serverManager = serverManager;
        this.scheduler = scheduler;
        this.api = api;
        this.serverSource = source;
        this.configSource = configSource;
        this.bucketProvider = bucketProvider;
    }

    private KeyedList fetchConfigPage(int offset, Map params) throws Exception {
        return configSource.loadServerPage(params, offset);
    }

    private KeyedList persistServers(KeyedList list) throws Exception {
        serverManager.appendServers(list);
        return list;
    }

    private SingleSource<List<TestServer>> fetchServers(String query, Map params) throws Exception
    {
        // Results are delivered on the io scheduler whatever thread the API emits on.
        return api.getServers(params, query, PAGE_SIZE).observeOn(Schedulers.io());
    }

    @VisibleForTesting
    @Override
    public void addListener(ConfigSource configSource) {
        this.configSource = configSource;
    }



    @Override
    public boolean isReady() {
        // Ready only for the two bucket_3_h1004 layouts, portrait or landscape; every other bucket
        // returns false.
        return bucketProvider.getLayoutBucket() == R.integer.bucket_3_h1004_port
                || bucketProvider.getLayoutBucket() == R.integer.bucket_3_h1004_land;
    }

    @Override
    public Single<List<TestServer>> searchServers(String name) {
            // Params are read on the computation scheduler, then the search starts with them.
            return Single.fromCallable(serverSource::getParams) //params
                    .subscribeOn(Schedulers.computation())
                    .flatMap(params -> fetchServers(name, params));
    }

    @Override
    public Single<KeyedList> fetchServerDetails(int offset) {
        // Params and the page load run on io, appending to the ServerManager runs on the injected
        // scheduler, then delivery moves back to io. Any error in this chain, including a failed
        // append, becomes an empty KeyedList, so a failure looks like an empty page.
        return Single.fromCallable(serverSource::getParams) /* params */
                .subscribeOn(Schedulers.io())
                .map(params -> fetchConfigPage(offset, params))
                .observeOn(scheduler)
                .map(list -> persistServers(list))
                .observeOn(Schedulers.io())
                .onErrorReturn((e) -> {
                        return new KeyedList();

                });

    }

    @Override
    public List<TestServer> getServers() {
        // The manager's list is changed in place. With [A, B, C] and favorite C the result is [C,
        // A, B]. A favorite absent from the list leaves the order unchanged.
        List<TestServer> servers = serverManager.getAvailableServers();

        TestServer favoriteServer = serverManager.getFavoriteServer();

        // A null list is passed on as null rather than an empty list.
        if (servers == null) {
            return null;
        }
        int index = servers.indexOf(favoriteServer);
        if (index != NOT_FOUND) {
            if (!servers.isEmpty()) {
                servers.remove(index);
                servers.add(0, favoriteServer);
            }
        }
        return servers;
    }

}
