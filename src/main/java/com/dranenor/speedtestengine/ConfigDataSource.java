package com.dranenor.speedtestengine;

import java.util.Map;

import io.reactivex.Single;

/**
 * Fetches a server list of the given server type with the config call's device parameters. It is
 * also the ConfigSource the config fetch reads the client config through.
 */
public interface ConfigDataSource extends ConfigSource {

    Single<KeyedList> fetchServerList(Map<String, String> params, int serverType);
}
