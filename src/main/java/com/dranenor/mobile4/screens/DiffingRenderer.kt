/*
 * Turns the dispatcher's render index into first-render and state-change callbacks, keeping each
 * rendered value so subclasses receive both the previous and current values.
 */
package com.dranenor.mobile4.screens

public abstract class DiffingRenderer<T : Any> : RenderDispatcher.RenderListener<T> {
    private lateinit var prevRender: T

    public abstract fun onFirstRender(toRender: T)
    public abstract fun onStateChanged(previous: T, current: T)

    public final override fun onRender(index: Int, toRender: T) {
        if (index == 0) {
            this.onFirstRender(toRender)
        } else {
            this.onStateChanged(this.prevRender, toRender)
        }
        this.prevRender = toRender
    }
}
