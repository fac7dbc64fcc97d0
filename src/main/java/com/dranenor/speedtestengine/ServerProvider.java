package com.dranenor.speedtestengine;

/** The server selection source under the name the app graph binds ServerManager by. */
public interface ServerProvider extends ServerListenerHost {
}
