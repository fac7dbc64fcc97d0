package com.dranenor.mobile4.screens

/**
 * RenderDispatcher is a simple multicasting rendering dispatcher that passes objects to rendering
 * listeners that accept objects of type T.
 */
public class RenderDispatcher<T : Any> {
    /**
     * onPrepare runs once per pass sequence, before the first onRender; onRender receives 0 on
     * that first pass and 1 on every later pass.
     */
    public interface RenderListener<T> {
        public fun onPrepare()
        public fun onRender(index: Int, toRender: T)
    }

    private val listeners: MutableList<RenderListener<T>> = mutableListOf<RenderListener<T>>()
    private var firstPass: Boolean = true

    public fun addListener(render: RenderListener<T>) {
        // Item added to back of list
        this.listeners.add(render)
    }

    public fun removeListener(renderer: RenderListener<T>) {
        this.listeners.remove(renderer)
    }

    /**
     * Listeners added after the first pass never get onPrepare and first see index 1. Don't add or
     * remove listeners from inside a callback, because the list is iterated directly.
     */
    public fun render(toRender: T) {
        // 0 on the first pass after a reset, 1 on every following pass
        val index = if (this.firstPass) {
            0
        } else {
            1
        }

        if (this.firstPass) {
            this.firstPass = false
            for (listener in this.listeners) {
                listener.onPrepare()
            }
        }

        for (listener in this.listeners) {
            listener.onRender(index, toRender)
        }
    }

    /**
     * Only the next render is affected: it calls onPrepare again and passes index 0.
     */
    public fun reset() {
        this.firstPass = true
    }
}
