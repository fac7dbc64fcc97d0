package com.dranenor.telephony;

/**
 * The signal strength tracker under the name the app's module, start-up and report builders use:
 * startListening(context) registers the listeners, getSignalStrength/getLatestSignal read the
 * newest reading.
 */
public class SignalStrengthMonitor extends SignalStrengthTracker {
}
