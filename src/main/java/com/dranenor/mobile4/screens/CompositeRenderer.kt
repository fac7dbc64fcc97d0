package com.dranenor.mobile4.screens

/** One dispatcher rendering each state through the given renderers, in order. */
fun <T : Any> compositeRenderer(vararg renderers: RenderDispatcher.RenderListener<T>): RenderDispatcher<T> =
    RenderDispatcher<T>().apply { renderers.forEach { addListener(it) } }
