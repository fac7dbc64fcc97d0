/*
 * Runs a real ServerManager and CurrentLocationManager on a single-thread pool, then builds
 * ServerSelectionPresenterImpl with a ServerListInteractorImpl. It attaches the presenter to the
 * inflated fragment_server_selection layout, laid out at 480 by 1600 pixels so the list has bound
 * rows to read. The tests observe what a user sees through view ids: each row's name and location
 * text, the no-results text and the list's visibility. The search test aims the network module at
 * a server started with StandInServer through a system property and polls the main looper while
 * the answer arrives from another thread. Teardown destroys the presenter, stops the pool and
 * clears that property.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.IHandlerImpl;
import com.dranenor.mobile4.app.data.ServerListInteractorImpl;
import com.dranenor.mobile4.app.data.network.NetworkModule;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonConverterFactoryFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2NetworkServiceFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_OkHttpClientFactory;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RenderableLayerImpl;
import com.dranenor.mobile4.screens.renderablelayer.ServerManagerRLAdapter;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.SpeedTestDbShim;
import com.dranenor.speedtestengine.StandInServer;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.syrario.android.speedtest.china.R;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Server selection: the picker lists the engine's servers, favourite first, and a tapped server becomes the test's
 * server, which the main screen then names; a search asks the server list service (the stand-in server here), and a row's menu sets and clears the
 * favourite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSelectionPresenterImplTest {

    /**
     * Reports the native libraries as loaded and answers a loaded-notice request by calling back
     * with itself at once, so whoever waits on the notice is called synchronously.
     */
    private static class LoadedLibraries implements NativeLibraryLoader {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    }

    /** The server list has no page beyond the servers the engine already holds. */
    private static ConfigDataSource noMorePages() {
        // A dynamic proxy: fetchServerList gives a Single of an empty KeyedList, and every other
        // call returns a new empty KeyedList.
        return (ConfigDataSource) Proxy.newProxyInstance(ConfigDataSource.class.getClassLoader(),
                new Class<?>[]{ConfigDataSource.class}, (proxy, method, args) ->
                        method.getName().equals("fetchServerList") ? Single.just(new KeyedList()) : new KeyedList());
    }

    private static TestServer server(long id, String city) {
        // Only id and city vary: the name is "server" plus the id, both coordinates are zero, and
        // the host string is built from the id with port 8080.
        return new TestServer(id, "server " + id, 0, 0, "host" + id + ":8080", city);
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One worker thread shared by the location and server managers, shut down after each test.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Records the navigator callbacks in call order.
     */
    private final List<String> closes = new ArrayList<>();
    private CurrentLocationManager location;
    private ServerManager serverManager;
    private ServerSelectionPresenterImpl presenter;

    @Before
    public void startEngine() {
        // Gives StaticSettingsDb the application context before any engine object is built.
        StaticSettingsDb.setContext(context);
        // Boolean methods answer false and all others null, so each boolean permission query comes
        // back denied.
        PermissionsChecker noPermissions = (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(), new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        location = new CurrentLocationManager(pool,
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE), noPermissions);
        serverManager = new ServerManager(pool, new LoadedLibraries(), new SettingsDbShim(),
                new SpeedTestDbShim(), new IHandlerImpl(), location);
    }

    @After
    public void stopEngine() {
        // presenter is assigned only by openPicker, which every test here calls.
        presenter.onDestroy();
        // shutdownNow drops queued tasks and interrupts a running one.
        pool.shutdownNow();
        // Runs even when a search test fails, so the base URL does not leak into later tests.
        System.clearProperty("o2network.baseUrl");
    }

    /** The picker as the fragment shows it, its presenter attached; searches go to the given network service. */
    private ServerSelectionLayout openPicker(O2NetworkService network) {
        // The interactor gets the network service, a HashMap supplier, the single-page
        // ConfigDataSource and a DisplayLayout, and the presenter shares serverManager and
        // location with the engine built in startEngine.
        presenter = new ServerSelectionPresenterImpl(serverManager, new SettingsDbShim(),
                new ServerListInteractorImpl(serverManager, AndroidSchedulers.mainThread(), network, HashMap::new,
                        noMorePages(), new DisplayLayout(context.getResources())), null, location);
        // The callbacks only append to closes, which the tap test reads.
        presenter.setNavigator(new ServerSelectionPresenter.Navigator() {
            @Override public void onCloseRequested() { closes.add("close"); }
            @Override public void onDismiss() { closes.add("dismiss"); }
        });
        // Inflated under an AppCompat light theme wrapper because the layout holds AppCompat's
        // SearchView; no parent is passed.
        ServerSelectionLayout view = (ServerSelectionLayout) LayoutInflater.from(
                new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light))
                .inflate(R.layout.fragment_server_selection, null);
        presenter.attachView(view);
        presenter.updateDistanceUnits();
        // The refresh fills the adapter, and the layout after it binds the visible rows that
        // column reads.
        presenter.refreshServerList();
        layOut(view);
        return view;
    }

    private static void layOut(View view) {
        // Exact measure specs fix the size without a parent; 1600 pixels leaves room for every row
        // these tests show.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /**
     * Collects the text under textId from each attached child, top to bottom, so only rows bound
     * by the last layout count.
     */
    private static List<String> column(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // the paging row has no text
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Runs the main looper until done holds (the search answer comes from another thread). */
    private static void runUntil(View view, BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 20 ms real sleep plus 50 ms of main looper time, so at least 10
        // seconds of wall clock pass before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Laid out again each round, because adapter changes show up as child rows only after
            // a layout.
            layOut(view);
        }
        // Checked once more so that a timeout fails here instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheFavouriteFirstAndATappedServerBecomesTheSelection() {
        TestServer paris = server(1, "Paris");
        TestServer oslo = server(2, "Oslo");
        TestServer rome = server(3, "Rome");
        // The favourite is set before the servers, and it lists first even though setServers gives
        // it last.
        serverManager.setFavoriteServer(rome);
        serverManager.setServers(Arrays.asList(paris, oslo, rome));
        // No network service, since this test makes no search.
        ServerSelectionLayout view = openPicker(null);

        RecyclerView list = view.findViewById(R.id.dranenor_recyclerview_fragment_server_selection_server_list);
        assertEquals(Arrays.asList("Rome", "Paris", "Oslo"),
                column(list, R.id.dranenor_textview_server_selection_item_server_name));
        // Opening the picker already made the favourite the current selection.
        assertSame(rome, serverManager.getCurrentSelection().getPrimaryServer());

        RenderableLayerImpl<RSApp> mainScreen = new RenderableLayerImpl<>(new RSApp());
        // Subscribing before the tap lets the selection change reach mainScreen's RSApp state.
        new ServerManagerRLAdapter(mainScreen, serverManager).observeDependencies();
        // Child 2 is Oslo, the third row in the order asserted above.
        list.getChildAt(2).performClick();
        // Idling the main looper delivers the selection change to the main screen's adapter.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(oslo, serverManager.getCurrentSelection().getPrimaryServer());
        // The main screen's server strip names it as its row did.
        RSServer shown = mainScreen.prepareStateForUpdate().getServer();
        // The name shown is the city, Oslo, not the server name "server 2", and the sponsor slot
        // carries the host string.
        assertEquals(Arrays.asList("Oslo", "host2:8080"), Arrays.asList(shown.getName(), shown.getSponsor()));
        // On a phone the picker is a full screen, closed by going back.
        assertEquals(Arrays.asList("close"), closes);
    }

    @Test
    public void typingPartOfANameFiltersTheListAndATermMatchingNothingShowsTheMessage() throws Exception {
        // try-with-resources closes the server whatever the outcome.
        try (StandInServer standIn = StandInServer.start()) {
            // The service below is built after this property is set, aiming its requests at the
            // local server.
            System.setProperty("o2network.baseUrl", standIn.url("/"));
            NetworkModule module = new NetworkModule();
            // Builds the service from the module's own factories: an OkHttp client given an empty
            // list, a Gson converter, and the service on top of both.
            O2NetworkService network = NetworkModule_O2NetworkServiceFactory.o2NetworkService(module,
                    NetworkModule_OkHttpClientFactory.okHttpClient(module, new ArrayList<>()),
                    NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory(module, NetworkModule_GsonFactory.gson(module)));
            serverManager.setServers(Arrays.asList(server(1, "Paris"), server(2, "Oslo")));
            ServerSelectionLayout view = openPicker(network);
            SearchView search = view.findViewById(R.id.dranenor_edittext_fragment_server_selection_search_box);
            RecyclerView list = view.findViewById(R.id.dranenor_recyclerview_fragment_server_selection_server_list);
            View noResults = view.findViewById(R.id.dranenor_textview_fragment_server_selection_no_results);

            // A piece from inside a word; false means no submit, only a query change, and the
            // expected location text is neither of the engine's two cities.
            search.setQuery("cal C", false);
            runUntil(view, () -> column(list, R.id.dranenor_textview_server_selection_item_server_location)
                    .equals(Arrays.asList("Local C")));
            assertEquals(View.GONE, noResults.getVisibility());

            search.setQuery("zzqx", false);
            runUntil(view, () -> noResults.getVisibility() == View.VISIBLE);
            // With no results the list becomes INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, list.getVisibility());

            // Clearing the term brings the whole list back without the message.
            search.setQuery("", false);
            // The whole list returns in engine order, Paris then Oslo.
            runUntil(view, () -> column(list, R.id.dranenor_textview_server_selection_item_server_name)
                    .equals(Arrays.asList("Paris", "Oslo")));
            assertEquals(View.GONE, noResults.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
        }
    }

    @Test
    public void aServerIsFavouritedAndUnfavouritedFromItsMenu() {
        TestServer paris = server(1, "Paris");
        serverManager.setServers(Arrays.asList(paris, server(2, "Oslo")));
        ServerSelectionLayout view = openPicker(null);
        RecyclerView list = view.findViewById(R.id.dranenor_recyclerview_fragment_server_selection_server_list);

        // The first pass favourites Paris, and the second unfavourites the same first row, so it
        // starts from Paris as favourite.
        for (int itemId : new int[]{R.id.dranenor_popup_fav, R.id.dranenor_popup_unfav}) {
            // Opens the row's three-dots popup, and Robolectric keeps the latest PopupMenu shown.
            list.getChildAt(0).findViewById(R.id.dranenor_imageview_server_selection_three_dots).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The shadow's listener gets the menu item directly, as a user's selection would
            // deliver it.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
            menu.dismiss();
            // Laying out again rebinds the first row, so its favourite icon reflects the change.
            layOut(view);
            boolean favourite = itemId == R.id.dranenor_popup_fav;
            // After unfavouriting, no favourite remains.
            assertEquals(favourite ? paris : null, serverManager.getFavoriteServer());
            assertEquals(favourite ? View.VISIBLE : View.GONE, list.getChildAt(0)
                    .findViewById(R.id.dranenor_imageview_server_selection_item_favorite).getVisibility());
        }
    }
}
