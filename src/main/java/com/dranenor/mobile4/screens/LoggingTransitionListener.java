/*
 * Implements every TransitionListener callback by writing one debug-level Timber log line that
 * names the callback with a leading '#'. It keeps no state and takes no other action, so it can
 * stand in wherever a listener is required and only a trace is wanted.
 */
package com.dranenor.mobile4.screens;

import timber.log.Timber;

public class LoggingTransitionListener implements TransitionListener {

    @Override
    public void onHostAssemblyConnectionsTransitionDone() {
        Timber.d("#hostAssemblyConnectionsTransitionDone()");
    }

    @Override
    public void onUploadTransitionDone() {
        Timber.d("#uploadTransitionDone()");
    }

    @Override
    public void onSuiteCompletedTransitionDone() {
        Timber.d("#suiteCompletedTransitionDone()");
    }

    @Override
    public void onConnectingTransitionDone() {
        Timber.d("#connectingTransitionDone()");
    }

    @Override
    public void onDownloadTransitionDone() {
        Timber.d("#downloadTransitionDone()");
    }

    @Override
    public void onPingTransitionDone() {
        Timber.d("#pingTransitionDone()");
    }

    @Override
    public void onGoTransitionDone() {
        Timber.d("#goTransitionDone()");
    }
}
