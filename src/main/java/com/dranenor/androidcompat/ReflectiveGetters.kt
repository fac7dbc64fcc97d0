package com.dranenor.androidcompat

import com.dranenor.framework.Maybe

/**
 * Calls the no-argument getter [name] on this object by reflection (for platform classes whose
 * getters are hidden on some releases). Empty when the method is missing, fails, or returns null.
 */
fun <T> Any.getHoMethod(valueType: Class<T>, name: String): Maybe<T> {
    val result = ReflectiveInvoker.invokeMethod(this, valueType, name, arrayOf(), arrayOf())
    return if (result.isOk) Maybe.of(result.value) else Maybe.empty()
}
