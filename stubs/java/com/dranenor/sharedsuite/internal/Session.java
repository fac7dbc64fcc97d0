// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session of the suite: the servers it may use, its thread factory and clock, and the suite
 * configuration, which parse() can read from the serialized suite the config document carries
 * (JSON: loadedLatency, deviceDiscovery {autoDetect, retryCount, cacheEnabled}, stages [{type,
 * connections, durationMicros, samples, connectionStrategies}]).
 */
public class Session {
    private final IFactory httpFactory;
    private VectorServerConfig servers = new VectorServerConfig();
    private ThreadFactory threadFactory = new ThreadFactory();
    private SuiteClock clock = new SuiteClock(ThroughputClockType.Clock_Monotonic, new SystemClock());
    private SuiteConfig suite = new SuiteConfig();

    public Session(IFactory httpFactory) {
        this.httpFactory = httpFactory;
    }

    public void setServers(VectorServerConfig servers) {
        this.servers = servers;
    }

    public VectorServerConfig getServers() {
        return servers;
    }

    public void setThreadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    public ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public void setClock(SuiteClock clock) {
        this.clock = clock;
    }

    public SuiteClock getClock() {
        return clock;
    }

    public SuiteConfig getSuite() {
        return suite;
    }

    /** Reads a serialized suite; false (and the suite left as it was) when it does not parse. */
    public boolean parse(String serialized) {
        try {
            JSONObject json = new JSONObject(serialized);
            SuiteConfig parsed = new SuiteConfig();
            parsed.setLoadedLatency(json.optBoolean("loadedLatency", false));
            JSONObject discovery = json.optJSONObject("deviceDiscovery");
            if (discovery != null) {
                parsed.setDeviceDiscovery(new DeviceDiscovery(discovery.optBoolean("autoDetect", false),
                        discovery.optInt("retryCount", 0), discovery.optBoolean("cacheEnabled", false)));
            }
            JSONArray stages = json.optJSONArray("stages");
            for (int i = 0; stages != null && i < stages.length(); i++) {
                JSONObject s = stages.getJSONObject(i);
                StageConfig stage = new StageConfig(stageType(s.optString("type")));
                stage.setConnections(s.optInt("connections", stage.getConnections()));
                stage.setDurationMicros(s.optLong("durationMicros", stage.getDurationMicros()));
                stage.setSamples(s.optInt("samples", stage.getSamples()));
                stage.setConnectionStrategies(s.optString("connectionStrategies", ""));
                parsed.addStage(stage);
            }
            suite = parsed;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static StageType stageType(String name) {
        switch (name.toLowerCase(java.util.Locale.US)) {
            case "latency":
                return StageType.StageTypeLatency;
            case "download":
                return StageType.StageTypeDownload;
            case "upload":
                return StageType.StageTypeUpload;
            default:
                return StageType.StageTypeNone;
        }
    }

    /** The handle a SWIG proxy passes for this object: null is 0. */
    public static long getCPtr(Session session) {
        return session == null ? 0 : System.identityHashCode(session);
    }
}
