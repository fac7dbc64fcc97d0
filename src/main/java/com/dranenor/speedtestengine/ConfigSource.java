package com.dranenor.speedtestengine;

import com.dranenor.speedtestengine.settings.O2Settings;

import java.util.Map;

/**
 * Where the client config and the server list come from (the config call with the device
 * parameters; append is added to the call's path).
 */
public interface ConfigSource {

    O2Settings loadConfig(Map<String, String> params, String append) throws Exception;

    O2Settings loadConfig(Map<String, String> params) throws Exception;

    /** One page of the server list, starting at offset. */
    KeyedList loadServerPage(Map<String, String> params, int offset) throws Exception;
}
