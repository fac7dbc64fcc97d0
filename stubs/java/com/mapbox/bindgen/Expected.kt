// Stand-in for Mapbox's bindgen Expected (com.mapbox.bindgen, not served by a registry): a result
// holding either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null

    fun onError(action: (E) -> Unit): Expected<E, V> = apply { error?.let(action) }

    fun onValue(action: (V) -> Unit): Expected<E, V> = apply { if (error == null) value?.let(action) }

    companion object {
        @JvmStatic
        fun <E, V> success(value: V): Expected<E, V> = Expected(null, value)

        @JvmStatic
        fun <E, V> failure(error: E): Expected<E, V> = Expected(error, null)
    }
}
