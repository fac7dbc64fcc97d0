package com.dranenor.speedtestengine;

/**
 * The SIM operator tracker under the name the app graph and the result reporter take it by.
 */
public interface SpeedTestSimListener extends SimOperatorResolver {
}
