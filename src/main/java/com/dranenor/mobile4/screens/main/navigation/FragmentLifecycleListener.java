package com.dranenor.mobile4.screens.main.navigation;

import androidx.fragment.app.DialogFragment;

/**
 * Told by a {@link FragmentStackNavigator} when a dialog shown on its stack starts or stops.
 */
public interface FragmentLifecycleListener {

    void onDialogAttached(DialogFragment fragment);

    void onDialogDetached(DialogFragment fragment);
}
