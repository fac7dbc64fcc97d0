/*
 * Callbacks a ScopedAnimationRunner receives about its animation's start, restart and
 * cancellation.
 */
package com.dranenor.view.viewscope.runner;

interface AnimationListener {

    void onStarted();

    void onRestart();

    void onCancelled();
}
