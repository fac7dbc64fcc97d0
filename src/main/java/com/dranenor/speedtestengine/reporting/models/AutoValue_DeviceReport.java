/*
 * Converts device reports to and from JSON with a Gson TypeAdapter nested in the concrete value
 * class. write visits the getters in one fixed order and emits a property per value, skipping
 * absent ones except isRooted and androidApi, which it always writes; nested storage,
 * display-manager and locale reports go to whatever adapters the Gson instance holds for their
 * classes. read accepts properties in any order, passes each recognised one to a DeviceReport
 * builder and returns its build() result, so write and read meet only through the shared property
 * names.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The device report with its Gson adapter: every value under its property name, null values left
 * out.
 */
final class AutoValue_DeviceReport extends AutoValue_DeviceReport2 {

    /**
     * Forwards every value to AutoValue_DeviceReport2 as given; isRooted and androidApi are the
     * only primitive parameters, so they are the only values that cannot be null.
     */
    AutoValue_DeviceReport(String guid, String deviceGuid, String deviceId, String androidId, String telephonyMeid, String telephonyImei, String telephonyDeviceId, Boolean isDeviceSecure, Boolean isKeyguardSecure, Integer telephonyPhoneType, boolean isRooted, Boolean isInputDeviceVirtual, Boolean isUsingUiAutomation, Long touchDurationMs, StorageReport2 storage, DisplayManagerReport displayManager, LocaleReport locale, String platform, int androidApi, String fingerprint, String brand, String device, String hardware, String buildId, String manufacturer, String model, String product, String release, Integer previewSdkInt, String radio, String odmSku, String sku, String socManufacturer, String socModel, String emuiVersion, String installer) {
        super(guid, deviceGuid, deviceId, androidId, telephonyMeid, telephonyImei, telephonyDeviceId, isDeviceSecure, isKeyguardSecure, telephonyPhoneType, isRooted, isInputDeviceVirtual, isUsingUiAutomation, touchDurationMs, storage, displayManager, locale, platform, androidApi, fingerprint, brand, device, hardware, buildId, manufacturer, model, product, release, previewSdkInt, radio, odmSku, sku, socManufacturer, socModel, emuiVersion, installer);
    }

    /**
     * Bound to the DeviceReport type rather than to this class, so it writes any DeviceReport and
     * reads into the builder returned by DeviceReport.builder().
     */
    static final class GsonTypeAdapter extends TypeAdapter<DeviceReport> {
        /**
         * The Gson instance is the adapter's only state; each field looks its adapter up again
         * through it instead of keeping one.
         */
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, DeviceReport object) throws IOException {
            // A null report is written as a JSON null value instead of an object, mirroring the
            // null check at the start of read.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Each optional value follows the same rule: its name is written only together with a
            // non-null value, so a null guid leaves no "guid" key at all rather than a "guid":
            // null pair.
            if (object.getGuid() != null) {
                out.name("guid");
                gson.getAdapter(String.class).write(out, object.getGuid());
            }
            if (object.getDeviceGuid() != null) {
                out.name("deviceGuid");
                gson.getAdapter(String.class).write(out, object.getDeviceGuid());
            }
            if (object.getDeviceId() != null) {
                out.name("deviceId");
                gson.getAdapter(String.class).write(out, object.getDeviceId());
            }
            if (object.getAndroidId() != null) {
                out.name("androidId");
                gson.getAdapter(String.class).write(out, object.getAndroidId());
            }
            if (object.getTelephonyMeid() != null) {
                out.name("telephonyMeid");
                gson.getAdapter(String.class).write(out, object.getTelephonyMeid());
            }
            if (object.getTelephonyImei() != null) {
                out.name("telephonyImei");
                gson.getAdapter(String.class).write(out, object.getTelephonyImei());
            }
            if (object.getTelephonyDeviceId() != null) {
                out.name("telephonyDeviceId");
                gson.getAdapter(String.class).write(out, object.getTelephonyDeviceId());
            }
            // The security flags are boxed Booleans with three states: true and false are both
            // written, and only null drops the key.
            if (object.isDeviceSecure() != null) {
                out.name("isDeviceSecure");
                gson.getAdapter(Boolean.class).write(out, object.isDeviceSecure());
            }
            if (object.isKeyguardSecure() != null) {
                out.name("isKeyguardSecure");
                gson.getAdapter(Boolean.class).write(out, object.isKeyguardSecure());
            }
            // telephonyPhoneType is an Integer, so 0 is written as "telephonyPhoneType":0 and only
            // null is omitted.
            if (object.getTelephonyPhoneType() != null) {
                out.name("telephonyPhoneType");
                gson.getAdapter(Integer.class).write(out, object.getTelephonyPhoneType());
            }
            // isRooted has no null check, so every written object carries it, false included.
            out.name("isRooted");
            gson.getAdapter(Boolean.class).write(out, object.isRooted());
            if (object.isInputDeviceVirtual() != null) {
                out.name("isInputDeviceVirtual");
                gson.getAdapter(Boolean.class).write(out, object.isInputDeviceVirtual());
            }
            if (object.isUsingUiAutomation() != null) {
                out.name("isUsingUiAutomation");
                gson.getAdapter(Boolean.class).write(out, object.isUsingUiAutomation());
            }
            // A touch duration of 0 ms is still written; only a null duration is left out.
            if (object.getTouchDurationMs() != null) {
                out.name("touchDurationMs");
                gson.getAdapter(Long.class).write(out, object.getTouchDurationMs());
            }
            // The storage report is written as a nested value by the adapter Gson supplies for
            // StorageReport2, and that adapter decides the nested layout.
            if (object.getStorage() != null) {
                out.name("storage");
                gson.getAdapter(StorageReport2.class).write(out, object.getStorage());
            }
            if (object.getDisplayManager() != null) {
                out.name("displayManager");
                gson.getAdapter(DisplayManagerReport.class).write(out, object.getDisplayManager());
            }
            // Same delegation for the locale report; the key here is "locale", independent of the
            // names that adapter uses inside the nested value.
            if (object.getLocale() != null) {
                out.name("locale");
                gson.getAdapter(LocaleReport.class).write(out, object.getLocale());
            }
            if (object.getPlatform() != null) {
                out.name("platform");
                gson.getAdapter(String.class).write(out, object.getPlatform());
            }
            // androidApi, like isRooted, is written without a null check; an API level of 0
            // appears as "androidApi":0.
            out.name("androidApi");
            gson.getAdapter(Integer.class).write(out, object.getAndroidApi());
            if (object.getFingerprint() != null) {
                out.name("fingerprint");
                gson.getAdapter(String.class).write(out, object.getFingerprint());
            }
            if (object.getBrand() != null) {
                out.name("brand");
                gson.getAdapter(String.class).write(out, object.getBrand());
            }
            if (object.getDevice() != null) {
                out.name("device");
                gson.getAdapter(String.class).write(out, object.getDevice());
            }
            if (object.getHardware() != null) {
                out.name("hardware");
                gson.getAdapter(String.class).write(out, object.getHardware());
            }
            if (object.getBuildId() != null) {
                out.name("buildId");
                gson.getAdapter(String.class).write(out, object.getBuildId());
            }
            if (object.getManufacturer() != null) {
                out.name("manufacturer");
                gson.getAdapter(String.class).write(out, object.getManufacturer());
            }
            if (object.getModel() != null) {
                out.name("model");
                gson.getAdapter(String.class).write(out, object.getModel());
            }
            if (object.getProduct() != null) {
                out.name("product");
                gson.getAdapter(String.class).write(out, object.getProduct());
            }
            if (object.getRelease() != null) {
                out.name("release");
                gson.getAdapter(String.class).write(out, object.getRelease());
            }
            // previewSdkInt is a boxed Integer, so it follows the optional rule, unlike androidApi
            // above.
            if (object.getPreviewSdkInt() != null) {
                out.name("previewSdkInt");
                gson.getAdapter(Integer.class).write(out, object.getPreviewSdkInt());
            }
            if (object.getRadio() != null) {
                out.name("radio");
                gson.getAdapter(String.class).write(out, object.getRadio());
            }
            if (object.getOdmSku() != null) {
                out.name("odmSku");
                gson.getAdapter(String.class).write(out, object.getOdmSku());
            }
            if (object.getSku() != null) {
                out.name("sku");
                gson.getAdapter(String.class).write(out, object.getSku());
            }
            if (object.getSocManufacturer() != null) {
                out.name("socManufacturer");
                gson.getAdapter(String.class).write(out, object.getSocManufacturer());
            }
            if (object.getSocModel() != null) {
                out.name("socModel");
                gson.getAdapter(String.class).write(out, object.getSocModel());
            }
            if (object.getEmuiVersion() != null) {
                out.name("emuiVersion");
                gson.getAdapter(String.class).write(out, object.getEmuiVersion());
            }
            if (object.getInstaller() != null) {
                out.name("installer");
                gson.getAdapter(String.class).write(out, object.getInstaller());
            }
            // Even when every optional value is null the output stays one object holding the two
            // unconditional properties, e.g. {"isRooted":false,"androidApi":0}.
            out.endObject();
        }

        @Override
        public DeviceReport read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as a null report without creating a builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The builder collects values across the loop; nothing is built until every property
            // has been consumed.
            DeviceReport.DeviceReportBuilder builder = DeviceReport.builder();
            in.beginObject();
            // Properties may arrive in any order; each setter call replaces the previous one, so
            // for a repeated key the last non-null value wins.
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and skipped, so no setter is called with null;
                // {"guid":"a","guid":null} therefore keeps guid as "a".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Names are matched exactly and case-sensitively, so "GUID" or "Guid" falls
                // through to the default branch.
                switch (name) {
                    case "guid":
                        builder.setGuid(gson.getAdapter(String.class).read(in));
                        break;
                    case "deviceGuid":
                        builder.setDeviceGuid(gson.getAdapter(String.class).read(in));
                        break;
                    case "deviceId":
                        builder.setDeviceId(gson.getAdapter(String.class).read(in));
                        break;
                    case "androidId":
                        builder.setAndroidId(gson.getAdapter(String.class).read(in));
                        break;
                    case "telephonyMeid":
                        builder.setTelephonyMeid(gson.getAdapter(String.class).read(in));
                        break;
                    case "telephonyImei":
                        builder.setTelephonyImei(gson.getAdapter(String.class).read(in));
                        break;
                    case "telephonyDeviceId":
                        builder.setTelephonyDeviceId(gson.getAdapter(String.class).read(in));
                        break;
                    case "isDeviceSecure":
                        builder.setIsDeviceSecure(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "isKeyguardSecure":
                        builder.setIsKeyguardSecure(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "telephonyPhoneType":
                        builder.setTelephonyPhoneType(gson.getAdapter(Integer.class).read(in));
                        break;
                    // The "isRooted" key feeds setRooted, whose name differs from the key, so the
                    // key, the setter and the write side must change together.
                    case "isRooted":
                        builder.setRooted(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "isInputDeviceVirtual":
                        builder.setIsInputDeviceVirtual(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "isUsingUiAutomation":
                        builder.setIsUsingUiAutomation(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "touchDurationMs":
                        builder.setTouchDurationMs(gson.getAdapter(Long.class).read(in));
                        break;
                    // The nested adapter consumes the whole storage object, leaving the reader
                    // positioned at the next property name.
                    case "storage":
                        builder.setStorage(gson.getAdapter(StorageReport2.class).read(in));
                        break;
                    case "displayManager":
                        builder.setDisplayManager(gson.getAdapter(DisplayManagerReport.class).read(in));
                        break;
                    case "locale":
                        builder.setLocale(gson.getAdapter(LocaleReport.class).read(in));
                        break;
                    case "platform":
                        builder.setPlatform(gson.getAdapter(String.class).read(in));
                        break;
                    // Gson's Integer adapter reads the number as an int; a value such as 30.5 that
                    // is not an int makes it throw, and the whole read fails.
                    case "androidApi":
                        builder.setAndroidApi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "fingerprint":
                        builder.setFingerprint(gson.getAdapter(String.class).read(in));
                        break;
                    case "brand":
                        builder.setBrand(gson.getAdapter(String.class).read(in));
                        break;
                    case "device":
                        builder.setDevice(gson.getAdapter(String.class).read(in));
                        break;
                    case "hardware":
                        builder.setHardware(gson.getAdapter(String.class).read(in));
                        break;
                    case "buildId":
                        builder.setBuildId(gson.getAdapter(String.class).read(in));
                        break;
                    case "manufacturer":
                        builder.setManufacturer(gson.getAdapter(String.class).read(in));
                        break;
                    case "model":
                        builder.setModel(gson.getAdapter(String.class).read(in));
                        break;
                    case "product":
                        builder.setProduct(gson.getAdapter(String.class).read(in));
                        break;
                    case "release":
                        builder.setRelease(gson.getAdapter(String.class).read(in));
                        break;
                    case "previewSdkInt":
                        builder.setPreviewSdkInt(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "radio":
                        builder.setRadio(gson.getAdapter(String.class).read(in));
                        break;
                    case "odmSku":
                        builder.setOdmSku(gson.getAdapter(String.class).read(in));
                        break;
                    case "sku":
                        builder.setSku(gson.getAdapter(String.class).read(in));
                        break;
                    case "socManufacturer":
                        builder.setSocManufacturer(gson.getAdapter(String.class).read(in));
                        break;
                    case "socModel":
                        builder.setSocModel(gson.getAdapter(String.class).read(in));
                        break;
                    case "emuiVersion":
                        builder.setEmuiVersion(gson.getAdapter(String.class).read(in));
                        break;
                    case "installer":
                        builder.setInstaller(gson.getAdapter(String.class).read(in));
                        break;
                    // skipValue discards an unknown property's value, however deeply nested, so
                    // extra keys do not stop the read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // This method makes no check for missing keys; build() alone decides how values never
            // supplied are filled in or rejected.
            return builder.build();
        }
    }
}
