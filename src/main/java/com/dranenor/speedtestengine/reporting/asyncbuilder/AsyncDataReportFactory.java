package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.core.util.d;

import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies the eight sensor sub-builders of the data report. Each done action is given the parent,
 * "sensors" and that sensor's key, for example "sensors" and "pressure".
 */
public class AsyncDataReportFactory implements AsyncBuilderComposer.SubBuilderFactory {
    private final ReportBuilderConfigProvider mConfigProvider;
    private final OrientationBuilder.Factory mOrientationFactory;
    private final SensorBuilderFactory mSensorBuilderFactory;

    public AsyncDataReportFactory(
            ReportBuilderConfigProvider configProvider,
            SensorBuilderFactory sensorBuilderFactory,
            OrientationBuilder.Factory orientationFactory) {
        mConfigProvider = configProvider;
        mSensorBuilderFactory = sensorBuilderFactory;
        mOrientationFactory = orientationFactory;
    }

    private AsyncBuilderComposer.SubBuilderDoneAction addToSensorReport(
            AsyncBuilderComposer parent, String path) {
        return new AddSubBuilderReportAtPath(parent, "sensors", path);
    }

    private d createPressureBuilder(
            AsyncBuilderComposer parent) {
        // The config is read when the sub-builder is created, so a config change only affects
        // builders created after it.
        return d.a(
                mSensorBuilderFactory.createPressureBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "pressure"));
    }

    private d createLightBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createLightBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "light"));
    }

    private d createHumidityBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createHumidityBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "humidity"));
    }

    private d createTemperatureBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createTemperatureBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "temperature"));
    }

    private d createOrientationBuilder(
            AsyncBuilderComposer parent) {
        // Orientation comes from its own factory and takes no config here.
        return d.a(
                mOrientationFactory.create(), addToSensorReport(parent, "orientation"));
    }

    private d createMagneticFieldBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createMagneticFieldBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "magneticField"));
    }

    private d createLinearAccelerationBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createLinearAccelerationBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "linearAcceleration"));
    }

    private d createGravityBuilder(
            AsyncBuilderComposer parent) {
        return d.a(
                mSensorBuilderFactory.createGravityBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "gravity"));
    }

    /**
     * The composer calls back createSubBuilders when it is built, so each report gets fresh
     * sub-builders.
     */
    public AsyncBuilder createAsyncDataReport() {
        return new AsyncBuilderComposer(this);
    }

    // AsyncBuilderComposer.SubBuilderFactory
    @Override
    public List<d> createSubBuilders(AsyncBuilderComposer parent) {
        // This is the start order only. Results are merged as each sub-builder completes, which
        // may be in a different order.
        return Arrays.asList(
                createPressureBuilder(parent),
                createLightBuilder(parent),
                createHumidityBuilder(parent),
                createTemperatureBuilder(parent),
                createOrientationBuilder(parent),
                createMagneticFieldBuilder(parent),
                createLinearAccelerationBuilder(parent),
                createGravityBuilder(parent));
    }
}
