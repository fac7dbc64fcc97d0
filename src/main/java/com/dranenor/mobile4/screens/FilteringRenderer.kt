package com.dranenor.mobile4.screens

/**
 * Use a FilteringRenderer when you want the rendering dispatcher to only notify the listener if the
 * state of type R has changed + when the first event is passed.
 *
 * @property filtering when true activates the logic that prevents the onStateChanged function of the
 *                     subclass to be called when the current state is the same as the previous state. When
 *                     false this class behaves identically to the [DiffingRenderer]
 */
public abstract class FilteringRenderer<T : Any, R : Any> (private val filtering: Boolean) :
    RenderDispatcher.RenderListener<T> {
    private lateinit var prevRender: R

    public abstract fun mapToState(toRender: T): R

    public abstract fun onFirstRender(toRender: R)
    public abstract fun onStateChanged(previous: R, current: R)

    /**
     * Index 0 always delivers onFirstRender. Otherwise, when filtering is on and the mapped state
     * equals the last delivered one, nothing is called. When filtering is off, every pass is
     * delivered.
     */
    public final override fun onRender(index: Int, toRender: T) {
        val mapped = this.mapToState(toRender)
        if (index == 0) {
            this.onFirstRender(mapped)
        } else if (!this.filtering || (this.prevRender != mapped)) {
            this.onStateChanged(this.prevRender, mapped)
        } else {
            // Skipping the update keeps prevRender at the last delivered state, so later
            // comparisons are against what the subclass actually saw.
            return
        }

        this.prevRender = mapped
    }
}
