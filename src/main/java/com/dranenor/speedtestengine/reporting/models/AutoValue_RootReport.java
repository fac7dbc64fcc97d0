/*
 * A concrete RootReport whose only member is a constructor that hands the guid, the schema
 * revision and five report parts to the superclass.
 */
package com.dranenor.speedtestengine.reporting.models;

final class AutoValue_RootReport extends RootReport {
  AutoValue_RootReport(String guid, int schemaRevision, AppReport app, UserReport user, DeviceReport device,
      ConfigReport config, SurveyReport2 survey) {
    super(guid, schemaRevision, app, user, device, config, survey);
  }
}
