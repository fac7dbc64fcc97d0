/*
 * Creates the registering form of a registration state, passing its state string, transport type
 * and attributes report unchanged to the superclass constructor.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete Registering state; all state lives in ImsRegistrationStateRegisteringReportValue.
 */
final class AutoValue_ImsRegistrationStateRegisteringReport extends ImsRegistrationStateRegisteringReportValue {

  AutoValue_ImsRegistrationStateRegisteringReport(
      String state,
      Integer imsTransportType,
      ImsRegistrationAttributesReport attributes) {
    super(
        state,
        imsTransportType,
        attributes);
  }
}
