package com.dranenor.android.parcelformats.android.telephony

import android.telephony.ServiceState

import com.dranenor.android.parcelutils.ParcelFormat2

/**
 * Initializer of the lazily created service state scanner.
 *
 * The scanner takes a service state and returns the resulting parsed [ServiceStateParcelData].
 */
internal object FromServiceStateScannerProvider :
  () -> ((ServiceState) -> ServiceStateParcelData?) {
  /**
   * Each call builds a new scanner from the same transform list as the Base64 variant. It returns
   * only the parsed data.
   */
  override fun invoke(): (ServiceState) -> ServiceStateParcelData? =
    ParcelFormat2.parcelableToValue<ServiceState, ServiceStateParcelData>(ServiceStateParcelData.parcelTransformList)
}
