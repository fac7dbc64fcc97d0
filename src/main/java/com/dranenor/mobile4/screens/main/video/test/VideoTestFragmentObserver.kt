/*
 * A LiveData observer that forwards each value to a wrapped lambda. Equality and hash come from
 * that lambda, so two wrappers around the same function count as one observer.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VideoTestFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else false
    override fun hashCode() = getFunctionDelegate().hashCode()
}
