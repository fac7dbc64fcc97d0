package com.dranenor.mobile4.screens.main.sidemenu.results.main

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the selected result GUID. AtomicReference lets callers on different threads see the latest
 * value without locking.
 */
class ResultListModelImpl : ResultListModel {

    private val selectedGuid = AtomicReference<String>("00000000-0000-0000-0000-000000000000")

    /**
     * Gets the current result GUID.
     *
     * If none is selected the GUID is the all-zero GUID.
     */
    override fun getCurrentGuid(): String {
        return selectedGuid.get()
    }

    /**
     * Updates the current result GUID.
     */
    override fun saveResultGuid(guid: String) {
        // No validation is done. Any string, including an empty one, is stored as given.
        selectedGuid.set(guid)
    }

    /**
     * Resets [selectedGuid] to the all-zero GUID.
     */
    override fun clearResultGuid() {
        selectedGuid.set("00000000-0000-0000-0000-000000000000")
    }
}
