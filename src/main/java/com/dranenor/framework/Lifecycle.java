package com.dranenor.framework;

import android.app.Activity;
import android.view.View;

/**
 * The lifecycle events of the screen (activity or fragment) a component lives in.
 */
public interface Lifecycle {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /** A fragment's activity-created and view events; components that don't hold views ignore them. */
    default void onActivityCreated(Activity activity) {
    }

    default void onViewCreated(View view) {
    }

    default void onDestroyView() {
    }
}
