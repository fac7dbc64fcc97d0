package com.dranenor.speedtest.consumermapssdk.util

/**
 * Keeps the first n items, then each later match removes an earlier kept item and is appended.
 * E.g. n=3, [a,b,c,X,Y] with X,Y matching gives [a,X,Y].
 */
inline fun <T> Iterable<T>.takeWithPredicate(n: Int, predicate: (T) -> Boolean): List<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    when (n) {
        0 -> return emptyList()
        else -> {
            if (this is Collection<T>) {
                when {
                    n >= size -> return toList()
                    // With n one, the first later match replaces the first element, as in the loop below.
                    n == 1 -> return listOf(elementAt(drop(1).indexOfFirst(predicate) + 1))
                }
            }
            var count = 0
            val list = ArrayList<T>(n)
            for (item in this) {
                if (list.count() < n) {
                    list.add(item)
                } else if (predicate(item)) {
                    // each further match replaces the element one position earlier than the last one
                    val indexToRemove = n - ++count
                    // After n matches the index goes negative and further matches are ignored, so
                    // the size never exceeds n.
                    if (indexToRemove >= 0) {
                        list.removeAt(indexToRemove)
                        list.add(item)
                    }
                }
            }
            return list
        }
    }
}
