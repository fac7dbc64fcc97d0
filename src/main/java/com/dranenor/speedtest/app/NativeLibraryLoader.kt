package com.dranenor.speedtest.app

import com.dranenor.framework.EventListener

/**
 * Loads the app's native libraries once, in the background, and tells whoever asks when that has
 * finished and whether it worked. (NativeLibraryLoader.java beside this file is the other
 * generation's loader class, kept out of the build; NativeLibraryLoaderImpl is the one built.)
 */
interface NativeLibraryLoader {
    val isLoadSuccess: Boolean

    fun loadLibraries()

    fun requestLoadedNotice(callback: EventListener<NativeLibraryLoader>)
}
