package com.dranenor.mobile4.app;

import android.view.KeyEvent;

/**
 * Gets the main screen's key events before the default handling; true when it consumed one.
 */
public interface ScenarioDriver {
    boolean dispatchKeyEvent(KeyEvent event);
}
