package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete Unregistered state; all state lives in ImsRegistrationStateUnregisteredReportValue.
 */
final class AutoValue_ImsRegistrationStateUnregisteredReport extends ImsRegistrationStateUnregisteredReportValue {

  AutoValue_ImsRegistrationStateUnregisteredReport(
      String state,
      ImsReasonInfoModel info) {
    super(
        state,
        info);
  }
}
