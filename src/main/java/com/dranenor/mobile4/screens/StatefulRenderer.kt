package com.dranenor.mobile4.screens

/**
 * A renderer that keeps the state it last rendered: a sync frame (mode 0), or the first frame it
 * sees, is drawn with [renderImmediate]; later frames with [renderTransition] from the previous one.
 */
abstract class StatefulRenderer<T : Any> : BasicRenderEngine.Renderer<T> {
    private var prevRender: T? = null

    abstract fun renderImmediate(toRender: T)
    abstract fun renderTransition(prevRender: T, toRender: T)

    override fun render(mode: Int, toRender: T) {
        val prev = prevRender
        if (mode == 0 || prev == null) renderImmediate(toRender) else renderTransition(prev, toRender)
        prevRender = toRender
    }
}

/** A renderer with nothing to read back from its views on a sync frame. */
abstract class NoSyncRenderer<T : Any> : BasicRenderEngine.Renderer<T> {
    override fun syncToViewState() {}
}

/** An engine that renders to [renderers] in the order given. */
fun <T : Any> rendererEngineOf(vararg renderers: BasicRenderEngine.Renderer<T>): BasicRenderEngine<T> =
    BasicRenderEngine<T>().apply { renderers.forEach { addRenderer(it) } }
