package com.dranenor.speedtest.consumermapssdk.util

/**
 * A simple implementation when you want to track some data, but also whether that data exists
 * at all.
 */
internal class SimpleOptional<out T> private constructor(val valueOrNull: T?) {
    companion object {
        /**
         * Because M : Any, valueOrNull is null only for instances from createEmpty.
         */
        fun <M : Any> create(data: M): SimpleOptional<M> {
            return SimpleOptional(data)
        }

        fun <M> createEmpty(): SimpleOptional<M> {
            return SimpleOptional(null)
        }
    }
}
