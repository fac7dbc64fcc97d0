/*
 * Extension helpers for publishing a Duplicable state to a RenderableLayer, either as is or after
 * mutating it.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.lang.Duplicable
import com.dranenor.mobile4.screens.main.RenderableLayer

fun <T : Duplicable<T>> T.publish(renderableLayer: RenderableLayer<T>) {
    renderableLayer.publishState(this)
}

/**
 * Runs block on the object from prepareStateForUpdate, then publishes that same object.
 */
inline fun <T : Duplicable<T>> RenderableLayer<T>.update(block: (T) -> Unit) {
    prepareStateForUpdate().apply {
        block(this)
    }.also {
        publishState(it)
    }
}
