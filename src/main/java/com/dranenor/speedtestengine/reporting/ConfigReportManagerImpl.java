/*
 * Reports a config fetch by forwarding start, error and config-loaded events through an
 * asynchronous proxy to a handler that runs on an executor. initialize registers this object with
 * the configuration manager; the first loaded config unregisters it and is copied before it
 * crosses to the executor. The handler keeps the session listener created on start and closes it
 * out when an error arrives. On load it only calls onUpdate.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.framework.concurrent.AsyncInvocationHandler;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.tools.logging.Logger;

import java.util.concurrent.Executor;

public class ConfigReportManagerImpl implements ConfigReportManager {

    public static ConfigReportManager create(
        Executor executor,
        ReportBuilderFactory configSource,
        ConfigurationManager configRegistry
    ) {
        // Calls made on the proxy are dispatched to the handler via the executor, so the handler's
        // fields are touched on that executor's threads.
        ConfigReportManager proxy = AsyncInvocationHandler.newProxy(
                executor,
                ConfigReportManager.class,
                new ConfigFetchHandler(configSource)
        );

        return new ConfigReportManagerImpl(configRegistry, proxy);
    }

    private final ConfigReportManager delegate;
    private final ConfigurationManager configRegistry;

    public ConfigReportManagerImpl(ConfigurationManager configRegistry, ConfigReportManager delegate) {
        this.delegate = delegate;
        this.configRegistry = configRegistry;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onError(Exception error) {
        delegate.onError(error);
    }

    // Stops listening and hands a copy of the config to the delegate
    @Override
    public void onConfigLoaded(SpeedTestConfig config) {
        configRegistry.removeListener(this);
        delegate.onConfigLoaded(config.copy());
    }

    @Override
    public void initialize() {
        configRegistry.addListener(this);
    }

    public static class ConfigFetchHandler implements ConfigReportManager {
        private final ReportBuilderFactory configSource;

        /**
         * Session from the latest onStart; onError takes it and clears it, so a second error for
         * the same fetch is only logged.
         */
        protected ConfigFetchListener pendingListener;

        public ConfigFetchHandler(ReportBuilderFactory configSource) {
            this.configSource = configSource;
        }

        @Override
        public void onStart() {
            pendingListener = configSource.createSession();
            pendingListener.onStart();
        }

        @Override
        public void onError(Exception error) {
            ConfigFetchListener listener = pendingListener;
            if (listener == null) {
                Logger.logException(
                        new IllegalStateException("Error received, but not config fetch in progress")
                );
                return;
            }

            pendingListener = null;

            // The error is merged first, then the end data is added, and only then is the report
            // completed.
            listener.onError(error);
            listener.onSuccess();
            listener.onFinish();
        }

        @Override
        public void onConfigLoaded(SpeedTestConfig config) {
            // Marks recording complete but neither finishes the report nor clears the listener.
            pendingListener.onUpdate();
        }

        @Override
        public void initialize() {
            // no-op
        }
    }
}
