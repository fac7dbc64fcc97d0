/*
 * Supplies the maps SDK with the user's carriers and the carrier they picked. Carriers come from
 * the configuration handler, are converted on first read and cached, while the selection is kept
 * only in memory.
 */
package com.dranenor.mobile4.app.data.maps

import android.content.Context

import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider
import com.dranenor.speedtestengine.config.ConfigurationHandler

class UserCoverageCarrierProviderImpl(
  val context: Context,
  val permissionsChecker: PermissionsChecker,
  val configurationHandler: ConfigurationHandler,
) : UserCoverageCarrierProvider {

  private val _userCoverageCarriers = mutableListOf<CoverageCarrier>()
  override val userCoverageCarriers: List<CoverageCarrier>
    get() {
      // Refills only while empty, so with no configured carriers every read queries the handler
      // again, and once filled, later handler changes are not picked up.
      if (_userCoverageCarriers.isEmpty()) {
        _userCoverageCarriers.addAll(
          configurationHandler.userCarriers.map {
            it.toCoverageCarrier(
              context = context,
              permissionsChecker = permissionsChecker,
            )
          },
        )
      }
      return _userCoverageCarriers
    }

  private var _selectedCoverageCarrier: CoverageCarrier? = null

  override var userSelectedCarrier: CoverageCarrier?
    get() = _selectedCoverageCarrier
    set(value) {
      _selectedCoverageCarrier = value
    }
}
