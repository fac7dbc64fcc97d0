package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.store.AppDatabase

/**
 * Purchase token reports merged from the store's answers and the app database's receipts.
 */
class PurchaseTokenReportManagerImpl(appDatabase: AppDatabase) :
    PurchaseTokensReportManager, PurchaseReportSource by PurchaseReportRepository(appDatabase)
