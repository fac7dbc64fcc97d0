package com.dranenor.speedtest.app

/**
 * The graph's name for the device build facts (brand, model, SDK level, SKU and SoC fields) that
 * [DeviceInfo] reads from android.os.Build; the device report reads them through it.
 */
class BuildInfoManager : DeviceInfo()
