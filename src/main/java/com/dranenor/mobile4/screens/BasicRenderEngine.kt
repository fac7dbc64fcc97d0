package com.dranenor.mobile4.screens

import java.util.ArrayList

/**
 * This Render Engine functions by syncing Renderers to the provided ViewState
 * the first time render is called, and then subsequently sending
 * "Update" events to all the Renderers.
 * <p>
 * If you add a Renderer and you need it to sync it to the ViewState
 * immediately, call [setNextIsInitialRender] before calling [render]
 */
class BasicRenderEngine<T : Any> {

    /**
     * Consumed by the next render and set again by setNextIsInitialRender. It starts true, so the
     * first frame always syncs.
     */
    private var isFirstFrame = true

    interface Renderer<T : Any> {
        /**
         * Called on the first [render] call, and again after [setNextIsInitialRender]
         */
        fun syncToViewState()
        /**
         * mode is 0 on a sync frame and 1 otherwise. This engine never passes null.
         */
        fun render(mode: Int, toRender: T)
    }

    private val renderers = ArrayList<Renderer<T>>()

    /**
     * Add a Renderer to render to the Render Engine
     *
     * @param render The Renderer
     */
    fun addRenderer(render: Renderer<T>) {
        renderers.add(render)
    }

    /**
     * Remove a Renderer from the Render Engine
     *
     * @param renderer The Renderer
     */
    fun removeRenderer(renderer: Renderer<T>) {
        renderers.remove(renderer)
    }

    /**
     * This method syncs all the Renderers to the first ViewState
     * if a render sync is required, and then passes the ViewState
     * to all Renderers
     *
     * @param toRender The current Immutable ViewState
     */
    fun render(toRender: T) {
        // Mode 0 marks the initial sync frame, mode 1 a regular update
        val renderMode = if (isFirstFrame) {
            isFirstFrame = false
            // Every renderer syncs before any of them receives the frame, so each sees mode 0 only
            // after syncing.
            renderers.forEach { it.syncToViewState() }
            0
        } else {
            1
        }

        // Renderers are called in insertion order. Adding or removing renderers from inside this
        // loop would break the ArrayList iteration.
        renderers.forEach { it.render(renderMode, toRender) }
    }

    /**
     * Sets whether the next render on the Render Engine should trigger a call to
     * syncToViewState on the next call of [render]
     */
    fun setNextIsInitialRender(){
        // All renderers re-sync on the next frame, not only the ones added since the last sync.
        isFirstFrame = true
    }
}
