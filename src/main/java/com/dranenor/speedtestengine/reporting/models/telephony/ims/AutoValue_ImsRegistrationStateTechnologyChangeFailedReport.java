/*
 * Creates the technology-change-failed form of a registration state, forwarding its state string,
 * transport type and reason info model unchanged to the superclass constructor without any checks.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete TechnologyChangeFailed state; all state lives in ImsRegistrationStateTechnologyChangeFailedReportValue.
 */
final class AutoValue_ImsRegistrationStateTechnologyChangeFailedReport extends ImsRegistrationStateTechnologyChangeFailedReportValue {

  AutoValue_ImsRegistrationStateTechnologyChangeFailedReport(
      String state,
      Integer imsTransportType,
      ImsReasonInfoModel info) {
    super(
        state,
        imsTransportType,
        info);
  }
}
