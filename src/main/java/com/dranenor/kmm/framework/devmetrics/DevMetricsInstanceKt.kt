/*
 * Holds defaultDevMetrics, which DevMetricsInstance registers first when it is non-null.
 */
package com.dranenor.kmm.framework.devmetrics

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal val DEV_METRICS = defaultDevMetrics
