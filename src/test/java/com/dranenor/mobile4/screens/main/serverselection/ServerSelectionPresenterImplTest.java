package com.dranenor.mobile4.screens.main.serverselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.IHandlerImpl;
import com.dranenor.mobile4.app.data.ServerListInteractorImpl;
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
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Server selection: the picker lists the engine's servers, favourite first, and a tapped server
 * becomes the test's server, which the main screen then names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSelectionPresenterImplTest {

    private static class LoadedLibraries implements NativeLibraryLoader {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    }

    /** The server list has no page beyond the servers the engine already holds. */
    private static ConfigDataSource noMorePages() {
        return (ConfigDataSource) Proxy.newProxyInstance(ConfigDataSource.class.getClassLoader(),
                new Class<?>[]{ConfigDataSource.class}, (proxy, method, args) ->
                        method.getName().equals("fetchServerList") ? Single.just(new KeyedList()) : new KeyedList());
    }

    private static TestServer server(long id, String city) {
        return new TestServer(id, "server " + id, 0, 0, "host" + id + ":8080", city);
    }

    @Test
    public void listsTheFavouriteFirstAndATappedServerBecomesTheSelection() {
        Context context = RuntimeEnvironment.getApplication();
        StaticSettingsDb.setContext(context);
        ExecutorService pool = Executors.newSingleThreadExecutor();
        PermissionsChecker noPermissions = (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(), new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        CurrentLocationManager location = new CurrentLocationManager(pool,
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE), noPermissions);
        ServerManager serverManager = new ServerManager(pool, new LoadedLibraries(), new SettingsDbShim(),
                new SpeedTestDbShim(), new IHandlerImpl(), location);
        TestServer paris = server(1, "Paris");
        TestServer oslo = server(2, "Oslo");
        TestServer rome = server(3, "Rome");
        serverManager.setFavoriteServer(rome);
        serverManager.setServers(Arrays.asList(paris, oslo, rome));

        ServerSelectionPresenterImpl presenter = new ServerSelectionPresenterImpl(serverManager, new SettingsDbShim(),
                new ServerListInteractorImpl(serverManager, AndroidSchedulers.mainThread(), null, HashMap::new,
                        noMorePages(), new DisplayLayout(context.getResources())), null, location);
        List<String> closes = new ArrayList<>();
        presenter.setNavigator(new ServerSelectionPresenter.Navigator() {
            @Override public void onCloseRequested() { closes.add("close"); }
            @Override public void onDismiss() { closes.add("dismiss"); }
        });
        ServerSelectionLayout view = (ServerSelectionLayout) LayoutInflater.from(
                new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light))
                .inflate(R.layout.fragment_server_selection, null);
        presenter.attachView(view);
        presenter.updateDistanceUnits();
        presenter.refreshServerList();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);

        RecyclerView list = view.findViewById(R.id.dranenor_recyclerview_fragment_server_selection_server_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(((TextView) list.getChildAt(i)
                    .findViewById(R.id.dranenor_textview_server_selection_item_server_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Rome", "Paris", "Oslo"), rows);
        assertSame(rome, serverManager.getCurrentSelection().getPrimaryServer());

        RenderableLayerImpl<RSApp> mainScreen = new RenderableLayerImpl<>(new RSApp());
        new ServerManagerRLAdapter(mainScreen, serverManager).observeDependencies();
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(oslo, serverManager.getCurrentSelection().getPrimaryServer());
        // The main screen's server strip names it as its row did.
        RSServer shown = mainScreen.prepareStateForUpdate().getServer();
        assertEquals(Arrays.asList("Oslo", "host2:8080"), Arrays.asList(shown.getName(), shown.getSponsor()));
        // On a phone the picker is a full screen, closed by going back.
        assertEquals(Arrays.asList("close"), closes);
        presenter.onDestroy();
        pool.shutdownNow();
    }
}
