/*
 * Callback contract with one method per named transition: host-assembly connections, upload, suite
 * completed, connecting, download, ping and go. Implementers are notified when that transition is
 * done. The interface itself fixes no order among the calls.
 */
package com.dranenor.mobile4.screens;

public interface TransitionListener {
    void onHostAssemblyConnectionsTransitionDone();

    void onUploadTransitionDone();

    void onSuiteCompletedTransitionDone();

    void onConnectingTransitionDone();

    void onDownloadTransitionDone();

    void onPingTransitionDone();

    void onGoTransitionDone();
}
