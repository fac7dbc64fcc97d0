package com.dranenor.sharedsuite;

/**
 * One ping reply of a trace route hop. TraceRouteHost is its value form. ip and suiteError may be
 * null; state is the native reply state (0 and 1 carry a replying address).
 */
public abstract class VideoStageResult {

    public abstract String getIp();

    public abstract long getTimeMicros();

    public abstract int getMtu();

    public abstract short getRttl();

    public abstract int getState();

    public abstract SuiteError2 getSuiteError();
}
