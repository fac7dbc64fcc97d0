/*
 * Three stateless singleton states for statistics: idle, loading and empty.
 */
package com.dranenor.downdetectorcore.business.statistics

sealed class StatisticsState {
    object StatsIdle : StatisticsState()
    object StatsLoading : StatisticsState()
    object StatsEmpty : StatisticsState()
}
