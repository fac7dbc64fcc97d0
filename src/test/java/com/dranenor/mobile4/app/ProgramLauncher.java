package com.dranenor.mobile4.app;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.content.pm.ProviderInfo;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.ICredentialManager;
import android.credentials.IGetCredentialCallback;
import android.os.ICancellationSignal;
import android.os.RemoteException;
import android.provider.Settings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.onboarding.OnBoardingActivity;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;
import org.syrario.android.speedtest.china.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way a user would, hosted by Robolectric (README "Starting the program"):
 * the app's ApplicationImpl from the manifest builds the graph and runs the start-up queue, the
 * manifest's launcher activity starts, the activity it starts (the main screen) is opened from its
 * intent, and the first screen is drawn to a PNG ("launcher.out", default target/first-screen.png).
 * With "launcher.speedTest=true" it then taps the speed-test tab's Go button, waits for the test's
 * end and draws that screen too ("launcher.resultOut"). Not part of the test suite: surefire
 * excludes it; -Dtest=ProgramLauncher runs it. The host's device steps include a plain stand-in for
 * the device's Google account: its credential service answers a sign-in-with-Google request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramLauncher {

    /**
     * ApplicationImpl itself, started once the overrides file is on the "device": Robolectric makes
     * a fresh files directory for each run, and ApplicationImpl.onCreate reads the file. With
     * "launcher.server" (the stand-in server's base URL) the file names its config URL.
     */
    public static class LauncherApplication extends ApplicationImpl {
        @Override
        public void onCreate() {
            String server = System.getProperty("launcher.server");
            if (server != null) {
                writeConfigOverride(this, server + "/api/android/config.php");
            }
            // A device has its Android id from its first boot; Robolectric's device leaves it unset.
            if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
                Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c1a2b4d6e7f80");
            }
            // A device starts the manifest's content providers (highest initOrder first) before the
            // application's onCreate; Robolectric starts none, so the host does it here (androidx.startup's
            // and Firebase's).
            try {
                ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
                Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
                for (ProviderInfo info : providers) {
                    ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                            .attachInfo(this, info);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // A device's framework hands TrafficStats its network stats service at process start;
            // Robolectric publishes none, so the host answers the interface counters from the kernel's.
            ReflectionHelpers.setStaticField(TrafficStats.class, "sStatsService", Proxy.newProxyInstance(
                    INetworkStatsService.class.getClassLoader(), new Class<?>[] {INetworkStatsService.class},
                    (proxy, method, args) -> method.getName().equals("getIfaceStats")
                            ? interfaceCounter((String) args[0], (Integer) args[1]) : null));
            // A device with a SIM has an active subscription and answers a manager for it from
            // createForSubscriptionId; Robolectric's has none and answers null.
            ShadowSubscriptionManager.setDefaultSubscriptionId(1);
            ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
            TelephonyManager telephony = getSystemService(TelephonyManager.class);
            shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
            // A device with one Google account answers a sign-in-with-Google request through its
            // credential service; Robolectric's service has no provider and never answers, so the
            // host answers as that device would (other calls go to Robolectric's service).
            CredentialManager credentials = getSystemService(CredentialManager.class);
            Object service = ReflectionHelpers.getField(credentials, "mService");
            ReflectionHelpers.setField(credentials, "mService", Proxy.newProxyInstance(
                    ICredentialManager.class.getClassLoader(), new Class<?>[] {ICredentialManager.class},
                    (proxy, method, args) -> method.getName().equals("executeGetCredential")
                            ? answerGoogleSignIn((GetCredentialRequest) args[0], (IGetCredentialCallback) args[1])
                            : method.invoke(service, args)));
            // A device resolves ACTION_CHOOSER to the system's chooser activity; Robolectric's package
            // manager knows none, so the host registers it as the device has it.
            ResolveInfo chooser = new ResolveInfo();
            chooser.activityInfo = new ActivityInfo();
            chooser.activityInfo.packageName = "android";
            chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
            chooser.activityInfo.applicationInfo = new ApplicationInfo();
            chooser.activityInfo.applicationInfo.packageName = "android";
            shadowOf(getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
            runScheduledJobs(this, new HashMap<>());
            super.onCreate();
        }
    }

    /**
     * The device's one Google account: an ID token (a JWT, unsigned here) for the requested client
     * carrying the request's nonce and the account's e-mail, as the account chooser hands back.
     */
    private static ICancellationSignal answerGoogleSignIn(GetCredentialRequest request, IGetCredentialCallback callback)
            throws RemoteException {
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) {
                GetSignInWithGoogleOption asked = GetSignInWithGoogleOption.Companion.createFrom(
                        option.getCredentialRetrievalData());
                String email = "google-user@example.com";
                long now = System.currentTimeMillis() / 1000;
                String claims = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + asked.getServerClientId()
                        + "\",\"sub\":\"" + Integer.toUnsignedString(email.hashCode()) + "\",\"email\":\"" + email
                        + "\",\"email_verified\":true,\"nonce\":\"" + asked.getNonce() + "\",\"iat\":" + now
                        + ",\"exp\":" + (now + 3600) + "}";
                Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
                String idToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                        + "." + base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(email).setIdToken(idToken).build();
                callback.onResponse(new android.credentials.GetCredentialResponse(
                        new Credential(credential.getType(), credential.getData())));
                return null;
            }
        }
        callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "no credential for this request");
        return null;
    }

    /** An interface's counter (TrafficStats.TYPE_*) as the kernel keeps it, or UNSUPPORTED. */
    private static long interfaceCounter(String iface, int type) {
        String[] names = {"rx_bytes", "rx_packets", "tx_bytes", "tx_packets"};
        try {
            return Long.parseLong(new String(Files.readAllBytes(
                    Paths.get("/sys/class/net", iface, "statistics", names[type]))).trim());
        } catch (IOException | RuntimeException e) {
            return TrafficStats.UNSUPPORTED;
        }
    }

    /**
     * A device runs each job the app schedules once its time comes (a periodic job in the flex window
     * at the end of each period, a one-off after its delay) and its network is there; Robolectric's
     * scheduler only records them, so the host looks at them each second on the main thread.
     */
    private static void runScheduledJobs(Application app, Map<JobInfo, Long> due) {
        long now = SystemClock.elapsedRealtime();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            long at = due.computeIfAbsent(job, j -> now
                    + (j.isPeriodic() ? j.getIntervalMillis() - j.getFlexMillis() : j.getMinLatencyMillis()));
            if (now >= at && hasNetwork(app, job.getNetworkType())) {
                due.put(job, job.isPeriodic() ? at + job.getIntervalMillis() : Long.MAX_VALUE);
                JobParameters params = Shadow.newInstanceOf(JobParameters.class);
                ReflectionHelpers.setField(params, "jobId", job.getId());
                ((JobService) service(job.getService().getClassName(), new Intent()).get()).onStartJob(params);
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> runScheduledJobs(app, due), 1_000);
    }

    private static boolean hasNetwork(Context context, int networkType) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return networkType == JobInfo.NETWORK_TYPE_NONE || info != null && info.isConnected()
                && (networkType != JobInfo.NETWORK_TYPE_UNMETERED || !manager.isActiveNetworkMetered());
    }

    /** The file AppConfigOverrides.load reads: <filesDir>/dranenor/app_config_overrides.prop. */
    static void writeConfigOverride(Context context, String configUrl) {
        File file = new File(context.getFilesDir(), "dranenor" + File.separator + "app_config_overrides.prop");
        file.getParentFile().mkdirs();
        Properties properties = new Properties();
        properties.setProperty("config_url", configUrl);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = open(launch);
        announceNetwork(app);

        // The launcher opens the main screen once the start-up queue has run (on a first run, the
        // onboarding first), then finishes.
        Intent next = nextStarted(launcher, "the launcher started no activity");
        if (next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
            // The user grants location and phone when the system asks, takes the welcome page,
            // allows all in the consent banner, continues past location and declines background
            // sampling; the onboarding then opens the main screen.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
            Activity onboarding = open(next);
            tap(onboarding, R.id.onboarding_welcome_btn_next);
            runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10_000, "no consent banner");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            tap(onboarding, R.id.continue_button);
            tap(onboarding, R.id.deny_button);
            next = nextStarted(onboarding, "the onboarding started no activity");
        }
        Activity main = open(next);
        announceNetwork(app);
        runFor(3_000);
        draw(main, System.getProperty("launcher.out", "target/first-screen.png"));

        if (Boolean.getBoolean("launcher.speedTest")) {
            runSpeedTest(main);
        }
    }

    /**
     * A device on Wi-Fi (unmetered) tells each default-network callback about its network as it
     * registers; Robolectric's connectivity service tells none, so the host does it here.
     */
    private static void announceNetwork(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadow.setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** Taps Go and waits for the suite's end in the app's renderable state. */
    private void runSpeedTest(Activity main) throws IOException {
        AtomicReference<RSEngineState> state = new AtomicReference<>();
        ComponentFinder.getComponent(main, AppComponent.class).renderableLayer()
                .addListener((RSApp app) -> state.set(app.getEngine().getEngineState()));
        View go = main.findViewById(R.id.go_button);
        if (go == null) {
            throw new AssertionError("no Go button on the first screen");
        }
        // A tap: the click the button's own touch handling sends.
        go.performClick();
        runUntil(() -> state.get() != null
                        && state.get().isOneOf(RSEngineState.SUITE_COMPLETED, RSEngineState.ERROR_DURING_TEST),
                180_000, "the speed test did not end");
        runFor(3_000);
        System.out.println("Speed test ended: " + state.get());
        draw(main, System.getProperty("launcher.resultOut", "target/speed-test-result.png"));
    }

    private static Intent nextStarted(Activity activity, String failure) {
        AtomicReference<Intent> next = new AtomicReference<>();
        runUntil(() -> next.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null,
                60_000, failure);
        return next.get();
    }

    /** Waits for the shown page's view (the pager scrolls to it) and taps it. */
    private static void tap(Activity activity, int id) {
        runUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), 10_000,
                "no " + activity.getResources().getResourceEntryName(id) + " shown");
        activity.findViewById(id).performClick();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper in step with the wall clock, so background work and timers agree. */
    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void runUntil(BooleanSupplier done, long timeoutMillis, String failure) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        startRequestedServices();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A device creates a service the app starts and hands it each start intent; Robolectric only
     * records the intents, so the host does it here (one instance per service class, as a device keeps).
     */
    private static void startRequestedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service(intent.getComponent().getClassName(), intent).withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The service's one instance, created on first use. */
    private static ServiceController<? extends Service> service(String name, Intent intent) {
        return SERVICES.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService(Class.forName(n).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static int startId;

    private static void draw(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(path).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file);
    }
}
