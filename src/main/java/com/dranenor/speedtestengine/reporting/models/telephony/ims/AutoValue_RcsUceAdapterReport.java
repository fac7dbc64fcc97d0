package com.dranenor.speedtestengine.reporting.models.telephony.ims;


/**
 * Concrete UCE adapter report; all state lives in RcsUceAdapterReportValue.
 */
final class AutoValue_RcsUceAdapterReport extends RcsUceAdapterReportValue {

  AutoValue_RcsUceAdapterReport(
      String sourceClass,
      Boolean isUceSettingEnabled) {
    super(
        sourceClass,
        isUceSettingEnabled);
  }
}
