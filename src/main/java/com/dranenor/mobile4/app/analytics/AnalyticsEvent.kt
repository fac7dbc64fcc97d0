package com.dranenor.mobile4.app.analytics

/**
 * The deprecation text of analytics event names, keys and values kept from the older event schema
 * (PersonalBestAnalytics2's constants); what is logged under them stays as it is.
 */
object AnalyticsEvent {
    const val DEPRECATION_EVENT = "Older analytics event schema: logged names and values stay as they are"
}
