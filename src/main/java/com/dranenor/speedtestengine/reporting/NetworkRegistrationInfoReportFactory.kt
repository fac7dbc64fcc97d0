/*
 * Turns an object that may be an android.telephony.NetworkRegistrationInfo into a
 * NetworkRegistrationInfoReport. It returns null when the SDK is below 29 or the object is of
 * another type. create first runs the parcel helper, which yields optional parsed parcel fields
 * plus a Base64 string of the parcel. Parsed fields, when present, feed
 * reportBuilderFromParcelData; otherwise reportBuilderFromCompat reads the same values through
 * NetworkRegistrationInfoCompat. Both builders keep the Base64 string as parcel metadata, add a
 * cell identity through addCellIdentity when location permission allows, store the object's
 * toString text, and return the unbuilt builder for create to build.
 */
package com.dranenor.speedtestengine.reporting

import android.os.Build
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
import com.dranenor.android.parcelformats.android.telephony.nrState
import com.dranenor.android.parcelformats.android.telephony.registrationState
import com.dranenor.android.parcelformats.android.telephony.rejectCause
import com.dranenor.android.parcelformats.android.telephony.roamingType
import com.dranenor.android.parcelformats.android.telephony.transportType
import com.dranenor.android.parcelformats.android.telephony.isNonTerrestrialNetwork
import com.dranenor.androidcompat.NetworkRegistrationInfoCompat
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.models.CellIdentityReport
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRegistrationInfoReport

/**
 * Holds no state; all work is in companion functions, so callers use
 * NetworkRegistrationInfoReportFactory.create without an instance.
 */
class NetworkRegistrationInfoReportFactory {
    companion object {
        /**
         * Returns null for a null input, for any object that is not a NetworkRegistrationInfo, and
         * below SDK 29; in every other case it returns a built report.
         */
        fun create(
            networkRegistrationInfo: Any?,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport? {

            //don't generate reports for API versions that don't support the class
            if (Build.VERSION.SDK_INT < 29) {
                return null
            }

            return if (networkRegistrationInfo is NetworkRegistrationInfo) {
                // The helper returns a pair in which parcelData may be null, while the non-null
                // Base64 string goes to whichever builder runs.
                val (parcelData, parcelBase64String) = NetworkRegistrationInfoParcelDataCompanionAndBase64StringFromNetworkRegistrationInfo()(
                    networkRegistrationInfo
                )
                (parcelData
                    ?.let {
                        // reportBuilderFromParcelData never returns null, so the compat fallback
                        // runs only when parcelData itself is null.
                        reportBuilderFromParcelData(
                            networkRegistrationInfo,
                            parcelData,
                            parcelBase64String,
                            permissionsChecker
                        )
                    }
                    ?: reportBuilderFromCompat(
                        networkRegistrationInfo,
                        parcelBase64String,
                        permissionsChecker
                    ))
                    .build()
            } else {
                null
            }
        }

        /**
         * Sets a cell identity on builder only when the SDK is at least 28 and fine location is
         * granted. With no permission, a null identity or an unmatched identity type, the builder
         * is left without one.
         */
        private fun addCellIdentity(
            networkRegistrationInfo: Any,
            builder: NetworkRegistrationInfoReport.Builder,
            permissionsChecker: PermissionsChecker
        ) {
            if (AndroidVersion.getSdkVersion() >= 28 && permissionsChecker.isFineLocationPermissionGranted()) {
                val cellIdentity = NetworkRegistrationInfoCompat.getCellIdentity(
                    networkRegistrationInfo
                ).value

                var cellIdentityReport: CellIdentityReport? = null

                // Only the first matching subtype is used; CDMA, GSM, LTE and WCDMA are checked
                // with no version guard.
                when (cellIdentity) {
                    is CellIdentityCdma -> {
                        cellIdentityReport = CellIdentityReport.fromCdma(cellIdentity)
                    }
                    is CellIdentityGsm -> {
                        cellIdentityReport = CellIdentityReport.fromGsm(cellIdentity)
                    }
                    is CellIdentityLte -> {
                        cellIdentityReport = CellIdentityReport.fromLte(cellIdentity)
                    }
                    is CellIdentityWcdma -> {
                        cellIdentityReport = CellIdentityReport.fromWcdma(cellIdentity)
                    }
                }

                // NR and TD-SCDMA are tested only when no earlier branch matched and the SDK is 29
                // or higher, which keeps these class checks from running on older versions.
                if (cellIdentityReport == null && AndroidVersion.getSdkVersion() >= 29) {
                    when (cellIdentity) {
                        is CellIdentityNr -> {
                            cellIdentityReport = CellIdentityReport.fromNr(cellIdentity)
                        }
                        is CellIdentityTdscdma -> {
                            cellIdentityReport = CellIdentityReport.fromTdscdma(cellIdentity)
                        }
                    }
                }

                if (cellIdentityReport != null) {
                    builder.cellIdentity(cellIdentityReport)
                }
            }
        }

        /**
         * Reads domain, transport type, states, reject cause, NR state, emergency flag, services
         * and the non-terrestrial flag from parcelData. The PLMN and the registered, roaming and
         * searching flags still come from NetworkRegistrationInfoCompat, each unwrapped with
         * .value.
         */
        private fun reportBuilderFromParcelData(
            networkRegistrationInfo: NetworkRegistrationInfo,
            parcelData: NetworkRegistrationInfoParcelData,
            parcelBase64String: String,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport.Builder {


            // availableServices is copied into a new ArrayList, so the report does not share the
            // parsed list. The metadata records the parcel format's simple class name, a fixed
            // version string, the format name reported for this parcelData and the raw Base64
            // parcel.
            val builder = NetworkRegistrationInfoReport
                .builder()
                .setSourceClass("android.telephony.NetworkRegistrationInfo")
                .domain(parcelData.domain)
                .transportType(parcelData.transportType)
                .registrationState(parcelData.registrationState)
                .roamingType(parcelData.roamingType)
                .accessNetworkTechnology(parcelData.accessNetworkTechnology)
                .rejectCause(parcelData.rejectCause)
                .nrState(parcelData.nrState)
                .emergencyOnly(parcelData.emergencyOnly)
                .registeredPlmn(
                    NetworkRegistrationInfoCompat.getRegisteredPlmn(networkRegistrationInfo).value
                )
                .isRegistered(
                    NetworkRegistrationInfoCompat.isRegistered(networkRegistrationInfo).value
                )
                .isRoaming(
                    NetworkRegistrationInfoCompat.isRoaming(networkRegistrationInfo).value
                )
                .isSearching(
                    NetworkRegistrationInfoCompat.isSearching(networkRegistrationInfo).value
                )
                .availableServices(ArrayList(parcelData.availableServices))
                .isNonTerrestrialNetwork(parcelData.isNonTerrestrialNetwork)
                .parcelMetadata(
                    ParcelMetadataReport(
                        NetworkRegistrationInfoParcelData::class.java.simpleName,
                        "0.0.0",
                        NetworkRegistrationInfoParcelData.formatName(parcelData),
                        parcelBase64String
                    )
                )

            // Cell identity and toString are added last on both paths; the builder is returned
            // unbuilt, and create calls build.
            addCellIdentity(networkRegistrationInfo, builder, permissionsChecker)
            builder.string(networkRegistrationInfo.toString())
            return builder
        }

        /**
         * Used when there is no parsed parcel data: every field comes from
         * NetworkRegistrationInfoCompat. The metadata's format name is null because no parsed
         * format exists, but the Base64 parcel is still kept.
         */
        private fun reportBuilderFromCompat(
            networkRegistrationInfo: Any,
            parcelBase64String: String,
            permissionsChecker: PermissionsChecker
        ): NetworkRegistrationInfoReport.Builder {

            val builder = NetworkRegistrationInfoReport
                .builder()
                .setSourceClass("android.telephony.NetworkRegistrationInfo")
                .domain(NetworkRegistrationInfoCompat.getDomain(networkRegistrationInfo))
                .transportType(NetworkRegistrationInfoCompat.getTransportType(networkRegistrationInfo))
                .registrationState(
                    NetworkRegistrationInfoCompat.getRegistrationState(
                        networkRegistrationInfo
                    )
                )
                .roamingType(NetworkRegistrationInfoCompat.getRoamingType(networkRegistrationInfo))
                .accessNetworkTechnology(
                    NetworkRegistrationInfoCompat.getAccessNetworkTechnology(
                        networkRegistrationInfo
                    )
                )
                .rejectCause(NetworkRegistrationInfoCompat.getRejectCause(networkRegistrationInfo))
                .nrState(NetworkRegistrationInfoCompat.getNrState(networkRegistrationInfo))
                .emergencyOnly(
                    NetworkRegistrationInfoCompat.isEmergencyEnabled(
                        networkRegistrationInfo
                    )
                )
                .registeredPlmn(
                    NetworkRegistrationInfoCompat.getRegisteredPlmn(networkRegistrationInfo).value
                )
                .isRegistered(
                    NetworkRegistrationInfoCompat.isRegistered(networkRegistrationInfo).value
                )
                .isRoaming(
                    NetworkRegistrationInfoCompat.isRoaming(networkRegistrationInfo).value
                )
                .isSearching(
                    NetworkRegistrationInfoCompat.isSearching(networkRegistrationInfo).value
                )
                .isNonTerrestrialNetwork(
                    NetworkRegistrationInfoCompat.isNonTerrestrialNetwork(
                        networkRegistrationInfo
                    )
                )
                .parcelMetadata(
                    ParcelMetadataReport(
                        NetworkRegistrationInfoParcelData::class.java.simpleName,
                        "0.0.0",
                        null,
                        parcelBase64String
                    )
                )

            // availableServices is set only when the compat call returns a list. Elements that are
            // not Int are dropped, so [1, "x", 2] becomes [1, 2]. A list with no Int in it yields
            // an empty list, which is still set.
            NetworkRegistrationInfoCompat.getAvailableServices(networkRegistrationInfo)
                ?.let { originalList ->
                    ArrayList(
                        originalList.filter { any ->
                            any is Int
                        }.map { obj ->
                            obj as Int
                        }
                    )
                }
                ?.let { integerList ->
                    builder.availableServices(integerList)
                }

            addCellIdentity(networkRegistrationInfo, builder, permissionsChecker)

            builder.string(networkRegistrationInfo.toString())
            return builder
        }
    }
}
