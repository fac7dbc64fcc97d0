package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VideoTestFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override val functionDelegate: Function<*>
        get() = function
    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as the
     * same observer.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else false
    override fun hashCode() = functionDelegate.hashCode()
}
