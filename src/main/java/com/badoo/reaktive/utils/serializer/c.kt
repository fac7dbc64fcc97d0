package com.badoo.reaktive.utils.serializer

/**
 * A serializer that serializes values in the order defined by the given [comparator].
 */
abstract class c(

    /**
     * The comparator to compare the values.
     */
    private val comparator: Comparator<Any?>

) : a() {

    /**
     * Created lazily on the first value.
     */
    private var c: com.badoo.reaktive.utils.queue.a? = null

    override fun a(value: Any?) {
        val queue = c
            ?: com.badoo.reaktive.utils.queue.a(comparator)
                .also {
                    this.c = it
                }

        queue.v(value)
    }

    override fun c() {
        this.c?.clear()
    }

    /**
     * No queue yet counts as empty.
     */
    override fun e(): Boolean =
        this.c?.isEmpty ?: true

    /**
     * Must follow at least one a call, otherwise requireNotNull throws; returns null once the
     * queue is drained.
     */
    override fun g(): Any? =
        requireNotNull(c).poll()
}
