package com.dranenor.mobile4.app.data.network

import io.reactivex.Single

/**
 * Finds the name of the mobile operator, paired with a number that tells which source supplied it.
 */
interface NetworkClient {
    fun fetchOperatorName(): Single<Pair<String, Int>>
}
