/*
 * Turns a platform ServiceState into a ServiceStateReport. buildModel first parses the state into
 * parcel data plus a base64 string of the parcel. When parsing yields data, createFromParcel fills
 * most fields from it. Otherwise createBuilder reads them through ServiceState getters and
 * androidcompat extension helpers. Both paths set the same base fields from public ServiceState
 * properties, attach parcel metadata carrying the base64 string, gate API-level fields on the
 * running SDK, and convert registration entries through NetworkRegistrationInfoConverter.
 * createModel is the entry point for a state that may be null.
 */
package com.dranenor.speedtestengine.reporting

import android.os.Build
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import com.dranenor.android.AndroidVersion
import com.dranenor.android.parcelformats.android.telephony.ServiceStateParcelData
import com.dranenor.androidcompat.getDataRegState
import com.dranenor.androidcompat.getDataRoamingType
import com.dranenor.androidcompat.getLteEarfcnRsrpBoost
import com.dranenor.androidcompat.getNetworkRegistrationInfoList
import com.dranenor.androidcompat.getNrFrequencyRange
import com.dranenor.androidcompat.getNrState
import com.dranenor.androidcompat.getNrStatus
import com.dranenor.androidcompat.getOperatorAlphaLongRaw
import com.dranenor.androidcompat.getOperatorAlphaShortRaw
import com.dranenor.androidcompat.getRilDataRadioTechnology
import com.dranenor.androidcompat.getRilVoiceRadioTechnology
import com.dranenor.androidcompat.getVoiceRoamingType
import com.dranenor.androidcompat.isDataRoamingFromRegistration
import com.dranenor.androidcompat.isEmergencyOnly
import com.dranenor.androidcompat.isIwlanPreferred
import com.dranenor.androidcompat.isUsingCarrierAggregation
import com.dranenor.framework.ClassMarker
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport

/**
 * Holds no state besides the permissions checker, which is passed to each registration-info
 * conversion on both build paths.
 */
@ClassMarker
class ServiceStateReportFactory(
        private val permissionsChecker: PermissionsChecker
) {

    /**
     * A null state yields a null report; anything else is delegated to buildModel.
     */
    fun createModel(serviceState: ServiceState?): ServiceStateReport? {
        return when (serviceState) {
            null -> null
            else -> buildModel(serviceState)
        }
    }

    /**
     * Builds the report from the parsed parcel when available, otherwise from the service state itself.
     */
    fun buildModel(serviceState: ServiceState): ServiceStateReport {
        // The parser returns the parsed parcel data, null when unavailable, and the base64 string,
        // which both paths store in the parcel metadata.
        val (parcelData, parcelBase64String) = ServiceStateParcelData.pairParser()(serviceState)

        // createFromParcel returns a non-null builder, so the createBuilder fallback runs only
        // when parcelData is null.
        val builder = parcelData?.run {
            createFromParcel(this, parcelBase64String, serviceState)
        } ?: run {
            createBuilder(serviceState, parcelBase64String)
        }
        // Both paths return an unbuilt builder, so build happens once here.
        return builder.build()
    }

    /**
     * Fallback path that reads every field from the ServiceState itself.
     */
    fun createBuilder(
            serviceState: ServiceState,
            parcelBase64String: String
    ): ServiceStateReport.Builder {
        val builder = ServiceStateReport.builder()
                .className(ServiceState::class.java)
                .manualSelection(serviceState.isManualSelection)
                .operatorAlphaLong(serviceState.operatorAlphaLong)
                .operatorAlphaShort(serviceState.operatorAlphaShort)
                .networkOperator(serviceState.operatorNumeric)
                .roaming(serviceState.roaming)
                .state(serviceState.state)
                .serviceStateText(serviceState.toString())

        // cellBandwidths, the cdma ids, channel number and duplex mode are API 28 getters; on
        // older devices they stay unset on the builder.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            // cellBandwidths may be null; skipping it leaves no bandwidth entries instead of
            // failing the loop.
            if (serviceState.cellBandwidths != null) {
                for (item in serviceState.cellBandwidths) {
                    builder.addCellBandwidth(item)
                }
            }
            builder.cdmaNetworkId(serviceState.cdmaNetworkId)
                    .cdmaSystemId(serviceState.cdmaSystemId)
                    .channelNumber(serviceState.channelNumber)
                    .duplexMode(serviceState.duplexMode)
        }

        // isSearching exists only from API 30.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            builder.isSearching(serviceState.isSearching)
        }

        // These extension helpers are called on every API level without a check here. The metadata
        // variant is null on this path, whereas the parcel path records
        // ServiceStateParcelData.variantOf.
        builder.voiceRoamingType(serviceState.getVoiceRoamingType())
                .dataRoamingType(serviceState.getDataRoamingType())
                .operatorAlphaLongRaw(serviceState.getOperatorAlphaLongRaw())
                .operatorAlphaShortRaw(serviceState.getOperatorAlphaShortRaw())
                .emergencyOnlyFlag(serviceState.isEmergencyOnly())
                .rilVoiceRadioTechnology(serviceState.getRilVoiceRadioTechnology())
                .rilDataRadioTechnology(serviceState.getRilDataRadioTechnology())
                .lteEarfcnRsrpBoost(serviceState.getLteEarfcnRsrpBoost())
                .nrFrequencyRange(serviceState.getNrFrequencyRange())
                .nrState(serviceState.getNrState())
                .nrStatus(serviceState.getNrStatus())
                .isIwlanPreferred(serviceState.isIwlanPreferred())
                .isDataRoamingFromRegistration(serviceState.isDataRoamingFromRegistration())
                .carrierAggregation(serviceState.isUsingCarrierAggregation())
                .dataRegState(serviceState.getDataRegState())
                .parcelMetadata(ParcelMetadataReport(
                        "ServiceStateParcelData",
                        "1.0.0",
                        variant = null,
                        base64Data = parcelBase64String
                ))

        // A null list leaves networkRegistrationInfos unset. Entries the converter maps to null
        // are dropped, so three entries with one unconvertible one give a list of two.
        serviceState.getNetworkRegistrationInfoList()?.run {
            mapNotNull { item: Any ->
                NetworkRegistrationInfoConverter.Factory.create(item, permissionsChecker)
            }.run { builder.networkRegistrationInfos(this) }
        }
        return builder
    }

    /**
     * The base fields still come from ServiceState, but the remaining scalar fields come from
     * parcelData, except nrState, which is still read through the extension.
     */
    fun createFromParcel(
            parcelData: ServiceStateParcelData,
            parcelBase64String: String,
            serviceState: ServiceState
    ): ServiceStateReport.Builder {
        val builder = ServiceStateReport.builder()
                .className(ServiceState::class.java)
                .manualSelection(serviceState.isManualSelection)
                .operatorAlphaLong(serviceState.operatorAlphaLong)
                .operatorAlphaShort(serviceState.operatorAlphaShort)
                .networkOperator(serviceState.operatorNumeric)
                .roaming(serviceState.roaming)
                .state(serviceState.state)
                .serviceStateText(serviceState.toString())

                .cdmaNetworkId(parcelData.signal)
                .cdmaSystemId(parcelData.channel)
                .channelNumber(parcelData.subId)
                .voiceRoamingType(parcelData.priorityValue)
                .dataRoamingType(parcelData.primaryValue())
                .operatorAlphaLongRaw(parcelData.description())
                .operatorAlphaShortRaw(parcelData.displayName)
                .emergencyOnlyFlag(parcelData.isValid)
                .rilVoiceRadioTechnology(parcelData.secondaryInt)
                .rilDataRadioTechnology(parcelData.primaryInt)
                .lteEarfcnRsrpBoost(parcelData.secondaryValue())
                .nrFrequencyRange(parcelData.quinaryValue())
                .isIwlanPreferred(parcelData.isRoaming)
                .isDataRoamingFromRegistration(parcelData.isRegistered)
                .carrierAggregation(parcelData.isConnected)
                .dataRegState(parcelData.type)
                .nrState(serviceState.getNrState())
                .parcelMetadata(ParcelMetadataReport(
                        "ServiceStateParcelData",
                        "1.0.0",
                        ServiceStateParcelData.variantOf(parcelData),
                        base64Data = parcelBase64String
                ))

        // Null bands add nothing; otherwise each band is appended in iteration order.
        parcelData.bands?.run {
            for (band in iterator()) {
                builder.addCellBandwidth(band)
            }
        }

        // duplexMode and isSearching are still read from ServiceState, under the same API 28 and
        // API 30 gates as the fallback.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P)
            builder.duplexMode(serviceState.duplexMode)
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R)
            builder.isSearching(serviceState.isSearching)

        // Registration entries come from the parcel here and are converted and filtered as in
        // createBuilder.
        parcelData.registrationInfos?.run {
            mapNotNull { info: NetworkRegistrationInfo ->
                NetworkRegistrationInfoConverter.Factory.create(info, permissionsChecker)
            }.run { builder.networkRegistrationInfos(this) }
        }

        return builder
    }
}
