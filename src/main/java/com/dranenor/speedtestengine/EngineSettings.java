package com.dranenor.speedtestengine;

/** EngineState.EngineSettings under the name the app graph binds it by. */
public interface EngineSettings extends EngineState.EngineSettings {
}
