package com.dranenor.downdetectorcore.extras

/**
 * Feature switches of the outage part that the graph hands to its dialogs, site list and push
 * synchronizer.
 */
interface DowndetectorFlags {
    val ddPushEnabled: Boolean
}
