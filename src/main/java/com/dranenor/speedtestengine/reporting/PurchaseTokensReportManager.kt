package com.dranenor.speedtestengine.reporting

/**
 * The purchase token reports the app keeps for its reports.
 */
interface PurchaseTokensReportManager : PurchaseReportSource
