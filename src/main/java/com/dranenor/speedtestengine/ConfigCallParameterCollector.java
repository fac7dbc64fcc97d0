package com.dranenor.speedtestengine;

import java.util.Map;

/**
 * Gathers the device parameters sent with the config and server-list calls (query name to value).
 */
public interface ConfigCallParameterCollector {

    Map<String, String> gatherCallData();
}
