package com.dranenor.speedtestengine;

/** The engine's configuration source under the name the app graph binds ConfigurationManager by. */
public interface ConfigurationProvider extends EngineState {
}
