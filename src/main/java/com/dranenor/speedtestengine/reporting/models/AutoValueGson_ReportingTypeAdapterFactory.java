/*
 * Maps each report model type to the Gson adapter that the model's own static typeAdapter(Gson)
 * supplies, so a single factory registration covers all of these models. Gson calls create with a
 * requested type, and the method tests that type against the model types one by one. It returns
 * the first match's adapter, or null when none applies. The checks use isAssignableFrom, so a
 * class that extends or implements a listed type also receives that type's adapter. Every adapter
 * is built with the Gson instance passed in, so it can look up adapters for nested values in that
 * same Gson.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsMmTelManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRcsManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationAttributesReport;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.SipDetailsReport;

/**
 * The Gson adapters of the report models in the build, each found through its model's
 * typeAdapter(Gson).
 */
public final class AutoValueGson_ReportingTypeAdapterFactory extends ReportingTypeAdapterFactory {

  /**
   * The unchecked casts let one method return adapters for many model types. Each returned adapter
   * is typed to the matched model, not to T itself.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is tested, so a token such as List<CellInfoReport> has raw type List,
    // matches nothing and gets null. Gson then handles the list itself and asks again for
    // CellInfoReport, which matches its own check below.
    Class<?> rawType = type.getRawType();
    // Checks run from top to bottom and the first assignable one wins. A type assignable to two
    // listed types gets the earlier one's adapter, so keep more specific types above their
    // supertypes when adding entries.
    if (ActivityManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActivityManagerReport.typeAdapter(gson);
    }
    if (MemoryInfoReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemoryInfoReport.typeAdapter(gson);
    }
    if (LocaleReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocaleReport.typeAdapter(gson);
    }
    if (StorageReport2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StorageReport2.typeAdapter(gson);
    }
    if (StorageReport2.StoragePoint.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StorageReport2.StoragePoint.typeAdapter(gson);
    }
    if (StorageReport2.ExternalStoragePoint.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StorageReport2.ExternalStoragePoint.typeAdapter(gson);
    }
    // A request for AddressReportValue lands here, because that abstract class extends the checked
    // AddressReport type.
    if (LocationReport.AddressContainer.AddressReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocationReport.AddressContainer.AddressReport.typeAdapter(gson);
    }
    // The error value held by AddressReportValue is declared as DranenorErrorBase, so a lookup for
    // that type matches here.
    if (DranenorErrorBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DranenorErrorBase.typeAdapter(gson);
    }
    if (DranenorErrorBase.ErrorDescriptionBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DranenorErrorBase.ErrorDescriptionBase.typeAdapter(gson);
    }
    if (InterfaceTrafficStatsReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InterfaceTrafficStatsReport.typeAdapter(gson);
    }
    if (UsageStatsManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UsageStatsManagerReport.typeAdapter(gson);
    }
    if (Sensors.Temperature.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.Temperature.typeAdapter(gson);
    }
    if (Sensors.Humidity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.Humidity.typeAdapter(gson);
    }
    if (Sensors.Light.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.Light.typeAdapter(gson);
    }
    if (Sensors.Pressure.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.Pressure.typeAdapter(gson);
    }
    if (Sensors.Acceleration.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.Acceleration.typeAdapter(gson);
    }
    if (Sensors.MagneticField.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Sensors.MagneticField.typeAdapter(gson);
    }
    if (Dynamic.ScalingResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Dynamic.ScalingResult.typeAdapter(gson);
    }
    if (Dynamic.StopResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Dynamic.StopResult.typeAdapter(gson);
    }
    // Types from other packages are written with their full names, while the ims types are
    // imported; both forms refer to the same Class object.
    if (com.dranenor.speedtestengine.reporting.models.suite.TransferReadingReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.suite.TransferReadingReport.typeAdapter(gson);
    }
    if (TimeSummaryReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TimeSummaryReport.typeAdapter(gson);
    }
    if (TrafficStatsReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TrafficStatsReport.typeAdapter(gson);
    }
    if (CellInfoReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CellInfoReport.typeAdapter(gson);
    }
    if (CellIdentityReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CellIdentityReport.typeAdapter(gson);
    }
    if (CellSignalStrengthReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CellSignalStrengthReport.typeAdapter(gson);
    }
    // The CellIdentityReport adapter asks Gson for ClosedSubscriberGroupInfoReport, and this check
    // answers that lookup when the factory is registered.
    if (ClosedSubscriberGroupInfoReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClosedSubscriberGroupInfoReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionInfoReport2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionInfoReport2.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReport2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReport2.typeAdapter(gson);
    }
    if (DeviceReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeviceReport.typeAdapter(gson);
    }
    if (DisplayManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DisplayManagerReport.typeAdapter(gson);
    }
    if (DisplayReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DisplayReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.TelephonyDisplayInfo2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.TelephonyDisplayInfo2.typeAdapter(gson);
    }
    if (KeyguardManagerReportBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KeyguardManagerReportBase.typeAdapter(gson);
    }
    if (ImsManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImsManagerReport.typeAdapter(gson);
    }
    if (ImsMmTelManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImsMmTelManagerReport.typeAdapter(gson);
    }
    if (ImsRcsManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImsRcsManagerReport.typeAdapter(gson);
    }
    if (ImsRegistrationAttributesReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImsRegistrationAttributesReport.typeAdapter(gson);
    }
    if (SipDetailsReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SipDetailsReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.GlobalTelephonyManagerReport2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.GlobalTelephonyManagerReport2.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.BoundTelephonyManagerReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.BoundTelephonyManagerReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.SignalStrengthReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.SignalStrengthReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport.typeAdapter(gson);
    }
    if (com.dranenor.speedtestengine.reporting.models.telephony.NetworkRegistrationInfoReport2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dranenor.speedtestengine.reporting.models.telephony.NetworkRegistrationInfoReport2.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, so Gson tries its
    // other factories, including its built-in ones for String, Integer and List. Throwing here
    // would instead break every unrelated lookup.
    return null;
  }
}
