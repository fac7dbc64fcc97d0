package com.dranenor.speedtestengine;

import java.util.Map;

import io.reactivex.Single;

/**
 * Fetches a server list of the given server type with the config call's device parameters.
 */
public interface ConfigDataSource {

    Single<KeyedList> fetchServerList(Map<String, String> params, int serverType);
}
