package com.dranenor.mobile4.screens.main.navigation.video

import androidx.navigation.fragment.NavHostFragment

/**
 * Takes the video tab's NavHostFragment once the main view creates it, so the video navigator can be
 * bound to the host's lifecycle (VideoNavHostBindingManagerImpl).
 */
interface VideoNavHostBindingManager {

    fun bind(videoHostFragment: NavHostFragment)
}
