/*
 * Closed set of five singleton analytics options, usable in exhaustive when-expressions.
 */
package com.dranenor.speedtest.app

sealed class AnalyticsOption {
    object OptionA : AnalyticsOption()

    object OptionB : AnalyticsOption()

    object OptionC : AnalyticsOption()

    object OptionD : AnalyticsOption()

    object OptionE : AnalyticsOption()
}
