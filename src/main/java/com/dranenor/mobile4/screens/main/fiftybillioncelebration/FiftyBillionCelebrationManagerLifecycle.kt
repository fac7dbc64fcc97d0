package com.dranenor.mobile4.screens.main.fiftybillioncelebration

import android.content.Context
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * Manages the lifecycle of showing a dialog with an animation after a speedtest has completed,
 * celebrating 50 billion speedtests
 */
interface FiftyBillionCelebrationManagerLifecycle {

    /**
     * Attaches the fifty billion celebration dialog behavior to the view group.
     */
    fun attach(
        onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
        viewGroup: ViewGroup,
        context: Context
    )

    /**
     * Detaches the fifty billion celebration dialog behavior from the view group.
     */
    fun detach()
}
