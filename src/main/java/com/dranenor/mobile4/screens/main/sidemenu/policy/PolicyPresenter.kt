package com.dranenor.mobile4.screens.main.sidemenu.policy

import androidx.lifecycle.j
import androidx.lifecycle.m
import androidx.lifecycle.x
import io.reactivex.u

interface PolicyPresenter : m {
    fun observe() : u<UiPolicyState>

    /**
     * Paired with onUnready, so each start's work is dropped at the matching stop.
     */
    @x(j.a.ON_START)
    fun onReady()

    @x(j.a.ON_STOP)
    fun onUnready()
}
