package com.dranenor.framework;

/**
 * The lifecycle events of the screen (activity or fragment) a component lives in.
 */
public interface Lifecycle {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
