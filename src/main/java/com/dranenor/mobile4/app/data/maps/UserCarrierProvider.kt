/*
 * Supplies the maps SDK with the user's carriers by converting the configuration handler's list
 * once and caching it.
 */
package com.dranenor.mobile4.app.data.maps

import android.content.Context
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtest.consumermapssdk.core.Carrier
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider
import com.dranenor.speedtestengine.config.ConfigurationHandler

class UserCarrierProvider(
    val context: Context,
    val permissionsChecker: PermissionChecker,
    val configurationHandler: ConfigurationHandler,
) : CarrierProvider {
    private val carrierList = mutableListOf<Carrier>()
    override var selectedCarrier: Carrier? = null

    /**
     * The cache is filled only while empty, so isActive values are fixed at the first fill and an
     * empty source list is re-read on every call.
     */
    override fun getCarriers(): List<Carrier> {
        if (carrierList.isEmpty()) {
            carrierList.addAll(configurationHandler.userCarriers.map { it.toCarrierModel(context, permissionsChecker) })
        }
        return carrierList
    }
}
