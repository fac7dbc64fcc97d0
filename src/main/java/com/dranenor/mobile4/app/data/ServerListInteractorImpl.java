/*
 * Loads test-server lists and keeps the ServerManager up to date. Both fetch methods first gather
 * call parameters on the io scheduler. The type-based fetch asks the ConfigDataSource and appends
 * the result to the ServerManager on that manager's scheduler. The search fetch goes to the
 * network service and leaves the ServerManager untouched. getServerList reads the manager's
 * available servers and moves the favorite to the front, and shouldConfigureAsDialog checks the
 * current layout bucket.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.TestServer;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.syrario.android.speedtest.china.R;

public class ServerListInteractorImpl implements ServerListInteractor {


    /**
     * Matches the -1 that List.indexOf returns when the element is absent.
     */
    private static final int INVALID_POSITION = -1;

    /**
     * Passed as the limit argument of every search query.
     */
    private static final int SEARCH_LIMIT = 50;

    private final ServerManager mServerManager;
    private final Scheduler mServerManagerScheduler;
    private final O2NetworkService mNetworkService;
    private final ConfigCallParameterCollector mParameterCollector;
    /**
     * Not final, so setConfigDataSource can swap it; the flatMap lambda reads the field when it
     * runs, so even an already-built Single uses the current source.
     */
    private ConfigDataSource mConfigDataSource;

    private final DisplayLayout mDisplayLayout;


    public ServerListInteractorImpl(ServerManager serverManager,
                                    Scheduler serverManagerScheduler,
                                    O2NetworkService networkService,
                                    ConfigCallParameterCollector parameterCollector,
                                    ConfigDataSource configDataSource,
                                    DisplayLayout displayLayout) {
        mServerManager = serverManager;
        mServerManagerScheduler = serverManagerScheduler;
        mNetworkService = networkService;
        mParameterCollector = parameterCollector;
        mConfigDataSource = configDataSource;
        mDisplayLayout = displayLayout;
    }

    @Override
    public Single<KeyedList> fetchServersAndUpdateServerManager(int serverType) {
        // Gathers parameters on io, fetches the list for serverType, then switches to
        // mServerManagerScheduler so appendServers runs on the scheduler the manager is driven
        // from, before moving back to io for downstream work. onErrorReturn turns any failure in
        // gathering, fetching or appending into an empty KeyedList, so subscribers see success
        // with no servers rather than an error.
        return Single.fromCallable(mParameterCollector::gatherCallData)
                .subscribeOn(Schedulers.io())
                .flatMap(params -> mConfigDataSource.fetchServerList(
                        params,
                        serverType))
                .observeOn(mServerManagerScheduler)
                .map(serverList -> {
                    // The same list is passed downstream after being appended, so the subscriber
                    // gets exactly what was added.
                    mServerManager.appendServers(serverList);
                    return serverList;
                })
                .observeOn(Schedulers.io())
                .onErrorReturn(throwable -> new KeyedList());
    }

    @Override
    public Single<List<TestServer>> fetchServersWithSearch(String search) {
        // Unlike the type-based fetch, this has no error fallback, so failures reach the
        // subscriber as errors. The search string is forwarded unchanged, and the results never
        // reach the ServerManager.
        return Single.fromCallable(
                mParameterCollector::gatherCallData)
                .subscribeOn(Schedulers.io())
                .flatMap(params -> mNetworkService.queryServerConfigs(
                        params,
                        search,
                        SEARCH_LIMIT)
                        .observeOn(Schedulers.io()));
    }

    @Override
    public List<TestServer> getServerList() {
        // We get our server list copy from here and modify it in order to
        // return a new list with the favorite server in the first position.
        final List<TestServer> serverListCopy = mServerManager.getAvailableServers();
        // Read before the null check, so it is fetched even when there is no list.
        final TestServer favoriteServer = mServerManager.getFavoriteServer();
        // A null list from the manager is passed straight through to the caller as null.
        if (serverListCopy == null) {
            return null;
        }
        // If the favorite is null or not in the list, this is -1 and the order stays as returned.
        final int favoritePosition = serverListCopy.indexOf(favoriteServer);

        // Example: for [A, B, F, C] with favorite F, the position is 2; removing it gives [A, B,
        // C], and inserting at 0 yields [F, A, B, C].
        if (favoritePosition != INVALID_POSITION && !serverListCopy.isEmpty()) {
            serverListCopy.remove(favoritePosition);
            serverListCopy.add(0, favoriteServer);
        }

        return serverListCopy;
    }

    @Override
    @VisibleForTesting
    public void setConfigDataSource(ConfigDataSource configDataSource) {
        mConfigDataSource = configDataSource;
    }

    @Override
    public boolean shouldConfigureAsDialog() {
        // True only when the layout bucket equals one of the two bucket_3_h1004 resource
        // identifiers, portrait or landscape; any other bucket gives false.
        return mDisplayLayout.getLayoutBucket() == R.integer.bucket_3_h1004_port
                || mDisplayLayout.getLayoutBucket() == R.integer.bucket_3_h1004_land;
    }
}
