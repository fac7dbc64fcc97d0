/*
 * Turns an Android NetworkRegistrationInfo into a NetworkRegistrationInfoReport2, on API 29 and
 * above only. create first turns the object into parcel form, which gives parsed parcel data (or
 * null) plus a Base64 copy of the parcel. When the parsed data is present, most fields come from
 * it; otherwise they come from the NetworkRegistrationInfoCompat accessors. Both paths record the
 * Base64 parcel as metadata, read the registered PLMN and the registered, roaming and searching
 * flags through the compat layer, and add a cell identity when fine location is granted. Both then
 * store the object's toString, and create builds the report from the returned builder.
 */
package com.dranenor.speedtestengine.reporting

import android.os.Build
import android.telephony.CellIdentity
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.AndroidVersion
import com.dranenor.android.parcelformats.android.telephony.NetworkRegistrationInfoParcelData
import com.dranenor.android.parcelformats.android.telephony.NetworkRegistrationInfoParcelDataCompanionAndBase64StringFromNetworkRegistrationInfo
import com.dranenor.android.parcelformats.android.telephony.accessNetworkTechnology
import com.dranenor.android.parcelformats.android.telephony.availableServices
import com.dranenor.android.parcelformats.android.telephony.domain
import com.dranenor.android.parcelformats.android.telephony.emergencyOnly
import com.dranenor.android.parcelformats.android.telephony.isNonTerrestrialNetwork
import com.dranenor.android.parcelformats.android.telephony.nrState
import com.dranenor.android.parcelformats.android.telephony.registrationState
import com.dranenor.android.parcelformats.android.telephony.rejectCause
import com.dranenor.android.parcelformats.android.telephony.roamingType
import com.dranenor.android.parcelformats.android.telephony.satelliteTechnology
import com.dranenor.android.parcelformats.android.telephony.transportType
import com.dranenor.androidcompat.NetworkRegistrationInfoCompat
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.models.CellIdentityReport
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRegistrationInfoReport2

/**
 * Converts a NetworkRegistrationInfo object to a NetworkRegistrationInfoReport2
 */
class NetworkRegistrationInfoConverter {

    /**
     * The companion holds all the logic and no state, so every method works only from its
     * arguments.
     */
    companion object Factory {

        /**
         * Adds the cell identity report, if one can be made, to the builder.
         */
        private fun addCellIdentity(
            networkRegistrationInfo: Any,
            builder: NetworkRegistrationInfoReport2.Builder,
            permissionsChecker: PermissionsChecker
        ) {
            // Cell identity is only reported with the fine location permission
            if (AndroidVersion.get() >= 28 && permissionsChecker.isFineLocationPermissionGranted()) {
                // orNull gives null when the compat call finds no identity, so every type check
                // below fails and no cell identity is added.
                val identity: CellIdentity? =
                    (NetworkRegistrationInfoCompat.getCellIdentity(networkRegistrationInfo).orNull() as Any?) as CellIdentity?
                var cellIdentityReport: CellIdentityReport? = null
                // Each branch picks the CellIdentityReport factory that matches the runtime
                // subclass. The first match wins, because the later checks run only while the
                // report is still null.
                if (identity is CellIdentityCdma) {
                    cellIdentityReport = CellIdentityReport.fromCdma(identity)
                } else if (identity is CellIdentityGsm) {
                    cellIdentityReport = CellIdentityReport.fromGsm(identity)
                } else if (identity is CellIdentityLte) {
                    cellIdentityReport = CellIdentityReport.fromLte(identity)
                } else if (identity is CellIdentityWcdma) {
                    cellIdentityReport = CellIdentityReport.fromWcdma(identity)
                }
                // CellIdentityNr and CellIdentityTdscdma first appear in API 29, so these checks
                // are guarded by that version. On API 28 an identity of another type leaves the
                // report null.
                if (cellIdentityReport == null && AndroidVersion.get() >= 29) {
                    if (identity is CellIdentityNr) {
                        cellIdentityReport = CellIdentityReport.fromNr(identity)
                    } else if (identity is CellIdentityTdscdma) {
                        cellIdentityReport = CellIdentityReport.fromTdscdma(identity)
                    }
                }
                // An unmatched or missing identity leaves the builder's cell identity untouched
                // rather than setting it to null.
                if (cellIdentityReport != null) {
                    builder.setCellIdentity(cellIdentityReport)
                }
            }
        }

        /**
         * Builds a report from the compat accessors, used when the
         * parcel data could not be parsed.
         */
        private fun buildFromReflection(
            networkRegistrationInfo: Any,
            parcelBase64String: String,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport2.Builder {
            // Fallback path: every field comes from the compat accessors, and no satellite
            // technology is set. The metadata's format name is null because no parcel format was
            // recognised, but the Base64 parcel is still kept.
            val builder = NetworkRegistrationInfoReport2.builder()
                .setSourceClass("android.telephony.NetworkRegistrationInfo")
                .setDomain(NetworkRegistrationInfoCompat.getDomain(networkRegistrationInfo))
                .setTransportType(NetworkRegistrationInfoCompat.getTransportType(networkRegistrationInfo))
                .setRegistrationState(NetworkRegistrationInfoCompat.getRegistrationState(networkRegistrationInfo))
                .setRoamingType(NetworkRegistrationInfoCompat.getRoamingType(networkRegistrationInfo))
                .setAccessNetworkTechnology(NetworkRegistrationInfoCompat.getAccessNetworkTechnology(networkRegistrationInfo))
                .setRejectCause(NetworkRegistrationInfoCompat.getRejectCause(networkRegistrationInfo))
                .setNrState(NetworkRegistrationInfoCompat.getNrState(networkRegistrationInfo))
                .setEmergencyOnly(NetworkRegistrationInfoCompat.isEmergencyEnabled(networkRegistrationInfo))
                .setRegisteredPlmn(NetworkRegistrationInfoCompat.getRegisteredPlmn(networkRegistrationInfo).orNull() as String?)
                .setIsRegistered(NetworkRegistrationInfoCompat.isRegistered(networkRegistrationInfo).orNull() as Boolean?)
                .setIsRoaming(NetworkRegistrationInfoCompat.isRoaming(networkRegistrationInfo).orNull() as Boolean?)
                .setIsSearching(NetworkRegistrationInfoCompat.isSearching(networkRegistrationInfo).orNull() as Boolean?)
                .setIsNonTerrestrialNetwork(NetworkRegistrationInfoCompat.isNonTerrestrialNetwork(networkRegistrationInfo))
                .setParcelMetadata(
                    ParcelMetadataReport(
                        "NetworkRegistrationInfoParcelData",
                        "1.0.0", null,
                        parcelBase64String
                    )
                )

            // The compat call may return null, in which case the field is skipped. Entries that
            // are not Int are dropped by the safe cast, so a list like [1, "x", 2] is stored as
            // [1, 2].
            val availableServices =
                NetworkRegistrationInfoCompat.getAvailableServices(networkRegistrationInfo)
            if (availableServices != null) {
                builder.setAvailableServices(ArrayList(availableServices.mapNotNull { it as? Int }))
            }

            // The tail is the same as in buildFromParcel: add the optional cell identity, then the
            // object's toString as a raw text copy.
            addCellIdentity(networkRegistrationInfo, builder, permissionsChecker)
            builder.setString(networkRegistrationInfo.toString())

            // Returned unbuilt so that create calls build in one place for either path.
            return builder
        }

        /**
         * Builds a report from the parsed parcel data.
         */
        private fun buildFromParcel(
            networkRegistrationInfo: NetworkRegistrationInfo,
            parcelData: NetworkRegistrationInfoParcelData,
            parcelBase64String: String,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport2.Builder {
            // Parcel path: the core registration fields come from the parsed parcel. The PLMN and
            // the registered, roaming and searching flags still come from the compat accessors on
            // the live object. The metadata also records the format name that the parsed data
            // matched.
            val builder = NetworkRegistrationInfoReport2.builder()
                .setSourceClass("android.telephony.NetworkRegistrationInfo")
                .setDomain(parcelData.domain)
                .setTransportType(parcelData.transportType)
                .setRegistrationState(parcelData.registrationState)
                .setRoamingType(parcelData.roamingType)
                .setAccessNetworkTechnology(parcelData.accessNetworkTechnology)
                .setRejectCause(parcelData.rejectCause)
                .setNrState(parcelData.nrState)
                .setEmergencyOnly(parcelData.emergencyOnly)
                .setRegisteredPlmn(NetworkRegistrationInfoCompat.getRegisteredPlmn(networkRegistrationInfo).orNull() as String?)
                .setIsRegistered(NetworkRegistrationInfoCompat.isRegistered(networkRegistrationInfo).orNull() as Boolean?)
                .setIsRoaming(NetworkRegistrationInfoCompat.isRoaming(networkRegistrationInfo).orNull() as Boolean?)
                .setIsSearching(NetworkRegistrationInfoCompat.isSearching(networkRegistrationInfo).orNull() as Boolean?)
                .setAvailableServices(ArrayList(parcelData.availableServices))
                .setIsNonTerrestrialNetwork(parcelData.isNonTerrestrialNetwork)
                .setSatelliteTechnology(parcelData.satelliteTechnology)
                .setParcelMetadata(
                    ParcelMetadataReport(
                        "NetworkRegistrationInfoParcelData",
                        "1.0.0",
                        NetworkRegistrationInfoParcelData.formatName(parcelData),
                        parcelBase64String
                    )
                )

            // Cell identity always comes from the live object through the compat layer, never from
            // the parcel data.
            addCellIdentity(networkRegistrationInfo, builder, permissionsChecker)
            builder.setString(networkRegistrationInfo.toString())

            return builder
        }

        /**
         * Returns null below API 29, and also when the argument is null or not a
         * NetworkRegistrationInfo. Otherwise it returns the built report from whichever path
         * applies.
         */
        fun create(
            networkRegistrationInfo: Any?,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport2? {
            // NetworkRegistrationInfo exists only from API 29, so returning here keeps the type
            // check below from touching it on older releases.
            if (Build.VERSION.SDK_INT < 29) {
                return null
            }

            if (networkRegistrationInfo is NetworkRegistrationInfo) {
                // The helper returns the parsed data, which is null when the parcel could not be
                // parsed, together with the Base64 parcel string. Both paths use that string.
                val (parcelData, parcelBase64String) = NetworkRegistrationInfoParcelDataCompanionAndBase64StringFromNetworkRegistrationInfo()(
                    networkRegistrationInfo
                )

                // Parsed parcel data is preferred. A null result falls back to reading the same
                // fields through the compat accessors.
                val builder = if (parcelData != null) {
                    buildFromParcel(
                        networkRegistrationInfo, parcelData, parcelBase64String,
                        permissionsChecker
                    )
                } else {
                    buildFromReflection(
                        networkRegistrationInfo, parcelBase64String,
                        permissionsChecker
                    )
                }

                return builder.build()
            }
            // Any input other than a NetworkRegistrationInfo, including null, gives no report.
            return null
        }

    }

}
