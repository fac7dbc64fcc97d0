/*
 * Creates the registered form of a registration state, handing its state string, IMS transport
 * type and attributes report unchanged to the superclass constructor.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete Registered state; all state lives in ImsRegistrationStateRegisteredReportValue.
 */
final class AutoValue_ImsRegistrationStateRegisteredReport extends ImsRegistrationStateRegisteredReportValue {

  AutoValue_ImsRegistrationStateRegisteredReport(
      String state,
      Integer imsTransportType,
      ImsRegistrationAttributesReport attributes) {
    super(
        state,
        imsTransportType,
        attributes);
  }
}
