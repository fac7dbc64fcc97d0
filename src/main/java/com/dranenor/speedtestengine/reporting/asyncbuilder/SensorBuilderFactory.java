/*
 * Gives the data report seven sensor builder methods, each returning what the matching inherited
 * builder method gives for the same config. It adds no logic, so a builder's behaviour is changed
 * in the parent factory.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.PartialFailedConfig;

/**
 * The sensor builder factory under the names the data report (AsyncDataReportFactory) calls: one
 * builder per sensor, listening at most as long as the given config's sensor watch time.
 */
public class SensorBuilderFactory extends SensorReportBuilderFactory {

    /**
     * Both services go straight to the parent, whose builder methods use them.
     */
    public SensorBuilderFactory(SensorManager sensorManager, SensorListenerManager sensorListenerManager) {
        super(sensorManager, sensorListenerManager);
    }

    /**
     * Only renames pressureBuilder; the six methods below follow the same one-line pattern.
     */
    public AsyncReportBuilder createPressureBuilder(PartialFailedConfig config) {
        return pressureBuilder(config);
    }

    public AsyncReportBuilder createLightBuilder(PartialFailedConfig config) {
        return lightBuilder(config);
    }

    public AsyncReportBuilder createHumidityBuilder(PartialFailedConfig config) {
        return humidityBuilder(config);
    }

    public AsyncReportBuilder createTemperatureBuilder(PartialFailedConfig config) {
        return temperatureBuilder(config);
    }

    public AsyncReportBuilder createMagneticFieldBuilder(PartialFailedConfig config) {
        return magneticFieldBuilder(config);
    }

    public AsyncReportBuilder createLinearAccelerationBuilder(PartialFailedConfig config) {
        return linearAccelerationBuilder(config);
    }

    public AsyncReportBuilder createGravityBuilder(PartialFailedConfig config) {
        return gravityBuilder(config);
    }
}
