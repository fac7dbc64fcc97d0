package com.dranenor.speedtestengine;

import java.util.Map;

/**
 * The query parameters sent with server list requests (the server search and the config's
 * server pages); ServerListManager reads them once per request.
 */
public interface ParamsProvider {
    Map<String, String> getParams();
}
