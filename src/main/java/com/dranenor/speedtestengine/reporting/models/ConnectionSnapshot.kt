/*
 * Captures the active network's type and subtype, whether the screen is interactive and the app
 * visible, and, with fine location permission, identity and signal values of the first registered
 * LTE cell. capture builds the record from system services, then fills the optional cell fields in
 * place. sameAs compares two records while ignoring time and signal readings. toJson serializes
 * the record.
 */
package com.dranenor.speedtestengine.reporting.models

import android.Manifest
import android.content.Context
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getCellIdentityLte
import com.dranenor.android.getCellSignalStrengthLte
import com.dranenor.android.connectivityManager
import com.dranenor.android.forActiveSubscription
import com.dranenor.android.hasPermission
import com.dranenor.android.powerManager
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.PowerManagerCompat2
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtestengine.reporting.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date

@Serializable
data class ConnectionSnapshot(
	@SerialName("timestamp")
	@Serializable(with = DateSerializer::class)
	val date: Date? = Date(),
	val connectionType: Int,
	val connectionSubtype: Int,
	val screenOn: Boolean,
	val applicationForeground: Boolean,
	var cellId: Int? = null,
	var mcc: Int? = null,
	var mnc: Int? = null,
	var mccString: String? = null,
	var mncString: String? = null,
	var earfcn: Int? = null,
	var lteRsrp: Int? = null,
	var lteRsrq: Int? = null,
	var lteRssnr: Int? = null
) {
	/**
	 * Nulls the timestamp, string MCC/MNC and signal readings so equality rests only on network
	 * type, screen, visibility, cell id, numeric MCC/MNC and EARFCN.
	 */
	private fun comparableCopy() = copy(
		date = null,
		mccString = null,
		mncString = null,
		lteRsrp = null,
		lteRsrq = null,
		lteRssnr = null
	)

	fun sameAs(other: ConnectionSnapshot): Boolean =
		comparableCopy() == other.comparableCopy()

	/**
	 * With encodeDefaults off, cell fields still null at their default are left out of the JSON.
	 */
	fun toJson(): String = Json { encodeDefaults = false }.encodeToString(this)

	companion object {
		/**
		 * Public API for java
		 */
		@JvmStatic
		fun capture(
			context: Context,
			appVisibilityMonitor: AppVisibilityMonitor
		): ConnectionSnapshot? {
			val activeNetworkInfo = context.connectivityManager.activeNetworkInfo

			// No active network yields no snapshot at all.
			if (activeNetworkInfo != null) {
				val powerManager = context.powerManager
				// An unknown interactive state counts as screen off.
				val screenOn =
					PowerManagerCompat2.isScreenInteractive(powerManager).value ?: false

				val snapshot = ConnectionSnapshot(
					connectionType = activeNetworkInfo.type,
					connectionSubtype = activeNetworkInfo.subtype,
					screenOn = screenOn,
					applicationForeground = appVisibilityMonitor.isAppVisible()
				)

				if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
					val allCellInfo =
						context.telephonyManager.forActiveSubscription().allCellInfo
					// A null cell list, or one with no registered cell, leaves every cell field
					// null.
					allCellInfo?.filter { it.isRegistered }
						?.firstOrNull()
						?.let { cellInfo ->
							// Try LTE cell info
							cellInfo.getCellIdentityLte?.let {
								snapshot.cellId = it.ci
								snapshot.mcc = it.mcc
								snapshot.mnc = it.mnc
								snapshot.earfcn = it.earfcn
								// String MCC/MNC are read only on API 28 and later.
								if (AndroidVersion.sdkVersion() >= 28) {
									snapshot.mccString = it.mccString
									snapshot.mncString = it.mncString
								}
							}
							// Try LTE signal strength
							cellInfo.getCellSignalStrengthLte()?.let {
								// Signal values are taken only on API 26 and later; older devices
								// keep them null.
								if (AndroidVersion.sdkVersion() >= 26) {
									snapshot.lteRsrp = it.rsrp
									snapshot.lteRsrq = it.rsrq
									snapshot.lteRssnr = it.rssnr
								}
							}
						}
				}

				return snapshot
			} else {
				return null
			}
		}
	}
}
