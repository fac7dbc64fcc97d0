package com.dranenor.kmm.framework.collections

/**
 * Returns a [List] containing first [n] elements based on the [predicate].
 */
fun <T> Iterable<T>.takeFirstN(n: Int, predicate: (T) -> Boolean): List<T> {
    /*
        The arraylist is allocated with a capacity of n.
     */
    val takeN = n
    require(takeN >= 0) { "Requested element count $takeN is less than zero." }
    if (takeN == 0) return emptyList()
    if (this is Collection<T>) {
        val k = size
        // Collections no larger than n return all their elements, and the predicate is never
        // called.
        if (takeN >= k) return toList()
        // With n one, the first later match replaces the first element, as in the loop below.
        else if (takeN == 1) return listOf(elementAt(drop(1).indexOfFirst(predicate) + 1))
    }

    val result = ArrayList<T>(takeN)
    var excessiveValuesCount = 0
    for (t in this) {
        if (result.size < takeN) {
            /*
               Building our initial arraylist from the first n values
           */
            result.add(t)
        } else {
            /*
                If our arraylist reaches n values, we'll use the predicate to check if we
                need to place this new value in the current list.
             */
            if (predicate(t)) {
                // each match replaces the entry one position further from the end
                val index = takeN - ++excessiveValuesCount
                // Example: n=3, [a,b,c], then matches d and e. d gives index 2, so [a,b,d]. e
                // gives index 1, so [a,d,e]. After n matches index goes negative and later matches
                // are dropped.
                if (index >= 0) {
                    result.removeAt(index) // remove
                    result.add(t) // insert
                }
            }
        }
    }
    return result
}
