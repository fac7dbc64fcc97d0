/*
 * Builds an immutable registration change event by passing its source class, realtime millis
 * value, timestamp and registration state straight to the superclass constructor.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import java.util.Date;

/**
 * Concrete registration change event; all state lives in ImsRegistrationStateChangeEventReportValue.
 */
final class AutoValue_ImsRegistrationStateChangeEventReport extends ImsRegistrationStateChangeEventReportValue {

  AutoValue_ImsRegistrationStateChangeEventReport(
      String sourceClass,
      Long realtimeMillis,
      Date timestamp,
      ImsRegistrationInfo registrationState) {
    super(
        sourceClass,
        realtimeMillis,
        timestamp,
        registrationState);
  }
}
