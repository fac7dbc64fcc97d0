/*
 * Loads a configuration in the background and spreads its contents to the rest of the engine. An
 * AsyncTaskAdapter runs fetchAndApplyConfig on the given executor. That method asks the
 * ConfigSource to parse settings from the engine's output file or URI, stores the servers and
 * speed test config in volatile fields, notifies the ConfigurationHandler with calls tagged by
 * requestId, and sends local broadcasts. handleResult then runs from onPostExecute: it hands the
 * config to the engine and the servers to ServerManager, and reports success to the listener. A
 * cancelled run calls only finishCallback, so setListener and setFinishCallback need to be called
 * before execute.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.settings.O2Settings;
import com.dranenor.speedtestengine.settings.SettingsXmlHandler;
import com.dranenor.tools.logging.Logger;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import kotlin.Pair;

public class RetrieveServerListTask {
    /**
     * Passed with every per-value configuration callback so the handler can tell which request
     * produced a value.
     */
    final int requestId;

    /**
     * Starts the adapter: doInBackground leads to fetchAndApplyConfig, and onPostExecute leads to
     * handleResult.
     */
    public void execute() {
        mTask.execute();
    }

    /**
     * Recorded as the error when the fetch succeeded but the parsed server list was null or empty.
     */
    public static class NoServersFound extends Exception {
    }

    @SuppressWarnings("WeakerAccess")
    @VisibleForTesting
    protected SettingsXmlHandler createDefaultSettings() {
        return new SettingsXmlHandler();
    }

    /**
     * An injected broadcaster is used only by the next sendBroadcasts call, which resets the field
     * to null afterwards.
     */
    @VisibleForTesting
    public void setLocalBroadcaster(ConfigMessageBroadcaster localBroadcaster) {
        mLocalBroadcaster = localBroadcaster;
    }

    private static final String TAG = "RetrieveServerListTask";

    private final ServerListParser mStore;
    private final Context mContext;
    private final ServerManager mServerManager;
    private final SpeedTestEngine mUrlProvider;
    private final ConfigurationHandler mConfigHandler;
    private final ConfigCallParameterCollector mParamProvider;
    private ConfigMessageBroadcaster mLocalBroadcaster;
    private final ConfigSource mParser;

    private com.dranenor.speedtestengine.tasks.AsyncTaskAdapter<Void, Integer, Boolean> mTask;
    /**
     * Run only from onCancelled; a completed run notifies the listener instead.
     */
    protected Runnable finishCallback = null;
    protected RetrieveServerListListener listener = null;
    /**
     * Holds the exception thrown during the fetch, or a NoServersFound created in handleResult;
     * null after a clean run.
     */
    protected Exception error = null;
    /**
     * Written on the executor thread in fetchAndApplyConfig and read in handleResult on the
     * callback thread; volatile makes those writes visible across threads.
     */
    private volatile KeyedList mServers;
    private volatile SpeedTestConfig mConfig;

    static Boolean runInBackground(RetrieveServerListTask task) {
        return task.fetchAndApplyConfig();
    }

    static void postResult(RetrieveServerListTask task, Boolean aBoolean) {
        task.handleResult(aBoolean);
    }

    /**
     * Exceptions from other packages are not logged here but are still stored in error. The class
     * check is exact, so only those two classes with the aborted-handshake message are skipped,
     * not their subclasses.
     */
    private void logSslError(Exception e) {
        // Only exceptions from javax.net.ssl are logged. Aborted SSL handshakes may be reported
        // as either SSLException or SSLHandshakeException and are recognised by their message.
        if (e.getClass().getPackage().getName().startsWith("javax.net.ssl")
                && !isExceptionOfType(e, SSLException.class, "SSL handshake aborted:")
                && !isExceptionOfType(e, SSLHandshakeException.class, "SSL handshake aborted:")) {
            Logger.logException(e);
        }
    }

    /**
     * Resets both logged properties to empty strings five seconds later on the main looper. It is
     * called only right after a NoServersFound is logged.
     */
    private void scheduleConfigLog() {
        // Clears the logged config properties after a delay.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Logger.setProperty("configContentLength", "");
                                Logger.setProperty("configUrl", "");
                            }
                        },
                        TimeUnit.SECONDS.toMillis(5L));
    }

    /**
     * Uses exact class equality rather than instanceof. A null exception or a null message yields
     * false.
     */
    private boolean isExceptionOfType(Exception e, Class<?> type, String msgStart) {
        if (e == null) {
            return false;
        }

        if (e.getClass() != type) {
            return false;
        }

        if (e.getMessage() == null) {
            return false;
        }

        return e.getMessage().startsWith(msgStart);
    }

    private String getMapValue(Map<String, String> map, String key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    /**
     * Builds a broadcaster from the context's LocalBroadcastManager when none was injected. The
     * one-time message is sent only when both postal code and timezone are non-empty.
     */
    private void sendBroadcasts(O2Settings settings) {
        if (mLocalBroadcaster == null) {
            mLocalBroadcaster = new ConfigMessageBroadcaster(LocalBroadcastManager.getInstance(mContext));
        }
        if (!TextUtils.isEmpty(settings.getIp())) {
            mLocalBroadcaster.onUpgradeMessage(settings.getIp());
        }

        if (!TextUtils.isEmpty(settings.getPostalCode())
                && !TextUtils.isEmpty(settings.getTimezone())) {
            mLocalBroadcaster.onOneTimeMessage(settings.getTimezone(), settings.getPostalCode());
        }

        mLocalBroadcaster = null;
    }

    /**
     * Routes the adapter's lifecycle into this task; onPreExecute and onProgressUpdate do nothing.
     */
    private com.dranenor.speedtestengine.tasks.AsyncTaskAdapterCallback<Void, Integer, Boolean>
    createCallback() {
        return new com.dranenor.speedtestengine.tasks.AsyncTaskAdapterCallback<Void, Integer, Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onCancelled() {
                // Reads the field once, so the null check and the call use the same value.
                Runnable callback = finishCallback;
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public Boolean doInBackground(Void... runs) {
                Log.d("SpeedTestDebug", "RetrieveServerListTask:doInBackground");
                return runInBackground(RetrieveServerListTask.this);
            }

            @Override
            public void onProgressUpdate(Integer... integers) {

            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                postResult(RetrieveServerListTask.this, aBoolean);
            }
        };
    }

    /**
     * Every setter is tagged with requestId. onConfigurationUpdated runs last, after all the
     * individual values are set.
     */
    private void notifyConfig(O2Settings settings) {
        // With null settings or no handler, no callback is made at all, including
        // onConfigurationUpdated.
        if (settings == null || mConfigHandler == null) {
            Logger.warn("Warning: Null Settings or ConfigurationHandler, can't notify.");
            return;
        }

        ConfigurationHandler handler = mConfigHandler;

        handler.onConfiguration(settings.getAdConfig(), requestId);

        handler.onConfiguration(settings.getBackgroundReports(), requestId);

        handler.onConfiguration(settings.getCoverageConfig(), requestId);

        handler.onProviderNameConfiguration(new Pair<>(settings.getDeviceId(), settings.getPort()), requestId);

        handler.onConfiguration(settings.getSpeedtestConfig(), requestId);

        handler.onConfiguration(settings.getServerPriorityConfig(), requestId);

        handler.onISPNameConfiguration(settings.getAsn(), requestId);

        handler.onEnforceAgConfiguration(settings.getReportingEnabled(), settings.getTimestamp(), requestId);

        handler.onSdkConfiguration(settings.getSdkConfig(), requestId);

        handler.onSurveyConfiguration(settings.getIspName(), requestId);

        handler.onValidateDevice(settings.getAddress(), requestId);

        handler.onVideoConfiguration(settings.getIpAddress(), requestId);

        handler.onVideoTabAutoplayConfiguration(settings.isEnabled(), requestId);

        handler.onNetworkStatusConfiguration(settings.getCountryCode(), requestId);

        handler.onConfiguration(settings.getCarrierSettings(), requestId);

        // Unlike the calls above, this one receives the whole settings object and no requestId.
        handler.onConfigurationUpdated(settings);
    }

    /**
     * Steps run in order. First the call parameters are gathered, then the URL is chosen, then the
     * config is parsed. Logging, storing and notifying happen only after parsing succeeds. Any
     * exception at any step is logged when it is SSL-related, kept in error, and turns the result
     * into false. Fields assigned before the failure keep their values, but handleResult ignores
     * them because the result is false.
     */
    private Boolean fetchAndApplyConfig() {
        boolean rv = true;
        try {
            Map<String, String> params = mParamProvider.gatherCallData();
            String url = getServerUrl();

            // url may be null when getServerUrl found neither a usable file nor a valid URI; it is
            // passed on unchanged.
            O2Settings settings = mParser.loadConfig(params, url);

            logConfigUrl(params);
            mServers = settings.getServers();
            mConfig = settings.getSpeedTestConfig();


            // The store is told the config arrived before any handler callback or broadcast runs.
            mStore.onConfigRetrieved();
            notifyConfig(settings);

            sendBroadcasts(settings);
            return rv;
        } catch (Exception e) {
            logSslError(e);
            error = e;
        }

        return false;
    }

    /**
     * Example: a fetch that succeeds with an empty server list. The config is still set on the
     * engine. Then NoServersFound is created, logged and followed by scheduleConfigLog, rv becomes
     * false, and the listener sees success false.
     */
    private void handleResult(Boolean result) {
        if (!result && error != null) {
            if (error.getMessage() != null) {
                Log.e(TAG, error.getMessage(), error);
            } else {
                Log.e(TAG, "Unknown error occurred", error);
            }
        }

        boolean rv = result;

        if (rv && mConfig != null) {
            mUrlProvider.setConfig(mConfig);
        }

        if (rv) {
            if (mServers == null || mServers.isEmpty()) {
                // An error that is already recorded is kept rather than replaced.
                if (error == null) {
                    error = new NoServersFound();
                    Logger.logException(error);
                    scheduleConfigLog();
                }
                rv = false;
            } else {
                mServerManager.setServers(mServers);
            }
        }

        RetrieveServerListListener notifyListener = listener;
        if (notifyListener != null) {
            // success is set before finish so the listener can read it there.
            notifyListener.success = rv;
            notifyListener.finish();
        }
    }

    /**
     * Builds a query string from an empty Uri. For example, lat "52.123456" and lon "4.9" become
     * "?lat=52.123&lon=4.9", since 52123.456 rounds to 52123 and is then divided by 1000. Keys
     * follow the map's iteration order.
     */
    private void logConfigUrl(Map<String, String> params) {
        //@formatter:off
        Uri.Builder builder = Uri.parse("").buildUpon();
        for(String key : params.keySet()) {
            String value = params.get(key);
            // Coordinates are rounded to three decimals before logging.
            if(Arrays.asList("lat", "lon").contains(key)) {
                try {
                    // A value that fails to parse is logged unrounded because the exception is
                    // swallowed.
                    value = String.valueOf(
                            Math.round(Double.parseDouble(value)*1000.0)/1000.0
                    );
                } catch (Exception e) {}
            }
            builder.appendQueryParameter(key, value);
        }
        Logger.setProperty("configUrl", builder.toString());
        //@formatter:on
    }

    /**
     * @param context       Context used to obtain the local broadcast manager
     * @param executor      Executor to use to handle background execution
     */
    public RetrieveServerListTask(Context context, ExecutorService executor, ServerListParser store, ServerManager serverManager, SpeedTestEngine urlProvider, ConfigurationHandler configurationHandler, ConfigCallParameterCollector paramProvider, ConfigSource parser, int requestId) {
        this.mContext = context;
        this.mConfigHandler = configurationHandler;
        this.mStore = store;
        this.mServerManager = serverManager;
        this.mUrlProvider = urlProvider;
        this.mParamProvider = paramProvider;

        // The adapter runs doInBackground on the supplied executor; its callback is attached right
        // after it is created.
        mTask = new com.dranenor.speedtestengine.tasks.AsyncTaskAdapter<Void, Integer, Boolean>(executor);
        this.mParser = parser;
        mTask.setCallback(createCallback());
        this.requestId = requestId;
    }

    /**
     * Prefers the output file, converted to a file URL, when the engine reports one and returns it
     * non-null. Otherwise it uses the engine URI, but only if URLUtil accepts it. If neither
     * applies, or a MalformedURLException is thrown and logged, it returns null.
     */
    @VisibleForTesting
    String getServerUrl() {
        String url = null;
        try {
            if (mUrlProvider.hasOutputFile() && mUrlProvider.getOutputFile() != null) {
                url = mUrlProvider.getOutputFile().toURI().toURL().toString();
            } else {
                if (URLUtil.isValidUrl(mUrlProvider.getUri())) {
                    url = mUrlProvider.getUri();
                }
            }
        } catch (MalformedURLException e) {
            Logger.logException(e);
        }

        return url;
    }

    public Exception getError() {
        return error;
    }

    public RetrieveServerListListener getListener() {
        return listener;
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * The listener must be set before handleResult runs to be notified; it is not notified on
     * cancellation.
     */
    public void setListener(RetrieveServerListListener listener) {
        this.listener = listener;
    }

    public void setFinishCallback(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }
}
