package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete reason info report; all state lives in AbstractImsReasonInfoReport.
 */
final class AutoValue_ImsReasonInfoReport extends AbstractImsReasonInfoReport {

  AutoValue_ImsReasonInfoReport(
      String sourceClass,
      Integer code,
      Integer extraCode,
      String extraMessage) {
    super(
        sourceClass,
        code,
        extraCode,
        extraMessage);
  }
}
