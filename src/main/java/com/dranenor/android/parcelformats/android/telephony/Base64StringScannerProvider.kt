package com.dranenor.android.parcelformats.android.telephony

import android.telephony.ServiceState

import com.dranenor.android.parcelutils.ParcelFormat2

/**
 * Initializer of the lazily created scanner that turns a service state into its parsed
 * [ServiceStateParcelData] together with the Base64 string of its marshalled data.
 */
internal object Base64StringScannerProvider :
  () -> ((ServiceState) -> Pair<ServiceStateParcelData?, String>) {
  /**
   * Each call builds a new scanner from the shared transform list. It returns the parsed data
   * together with the Base64 of the marshalled bytes.
   */
  override fun invoke(): (ServiceState) -> Pair<ServiceStateParcelData?, String> =
    ParcelFormat2.parcelableToValueAndData<ServiceState, ServiceStateParcelData>(ServiceStateParcelData.parcelTransformList)
}
