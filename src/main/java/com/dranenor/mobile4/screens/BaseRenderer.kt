package com.dranenor.mobile4.screens

/** A renderer that draws every state it is given, first pass or not. */
abstract class BaseRenderer<T : Any> : RenderDispatcher.RenderListener<T> {
    abstract fun render(toRender: T)

    override fun onPrepare() {}

    override fun onRender(index: Int, toRender: T) = render(toRender)
}

/** A renderer acting on each state (share intents, errors) with the dispatcher's pass index. */
abstract class BaseActionRenderer<T : Any> : RenderDispatcher.RenderListener<T> {
    abstract fun handleAction(action: Int, toRender: T)

    override fun onPrepare() {}

    override fun onRender(index: Int, toRender: T) = handleAction(index, toRender)
}
