/*
 * A lifecycle observer contract: bind takes an Activity, and onDestroy runs on ON_DESTROY once the
 * observer is registered.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface VideoScreenStateManager : LifecycleObserver {
    fun bind(context: Activity)
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
