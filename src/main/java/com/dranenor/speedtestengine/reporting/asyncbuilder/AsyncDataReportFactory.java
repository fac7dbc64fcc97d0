/*
 * Supplies the eight sensor sub-builders that make up an asynchronous data report, pairing each
 * with a done action bound to the parent composer, the "sensors" segment and a sensor key.
 * createAsyncDataReport() returns a composer backed by this factory. The composer calls
 * createSubBuilders() only when it is built, so sensor configuration is read at build time, not
 * when the composer is created. Seven builders come from the sensor builder factory and receive
 * the current configuration. Orientation comes from its own factory and gets none.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.core.util.Pair;

import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import java.util.Arrays;
import java.util.List;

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

    /**
     * The done action is created with the parent and the two path segments "sensors" and the given
     * key, for example "sensors" and "pressure".
     */
    private AsyncBuilderComposer.SubBuilderDoneAction addToSensorReport(
            AsyncBuilderComposer parent, String path) {
        return new AddSubBuilderReportAtPath(parent, "sensors", path);
    }

    /**
     * Each create method reads getCurrentConfig() separately, so every sensor builder receives
     * whatever configuration is current at the moment it is created.
     */
    private Pair createPressureBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createPressureBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "pressure"));
    }

    private Pair createLightBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createLightBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "light"));
    }

    private Pair createHumidityBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createHumidityBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "humidity"));
    }

    private Pair createTemperatureBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createTemperatureBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "temperature"));
    }

    /**
     * The orientation builder takes no configuration, unlike the other seven.
     */
    private Pair createOrientationBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mOrientationFactory.create(), addToSensorReport(parent, "orientation"));
    }

    private Pair createMagneticFieldBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createMagneticFieldBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "magneticField"));
    }

    private Pair createLinearAccelerationBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createLinearAccelerationBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "linearAcceleration"));
    }

    private Pair createGravityBuilder(
            AsyncBuilderComposer parent) {
        return Pair.create(
                mSensorBuilderFactory.createGravityBuilder(mConfigProvider.getCurrentConfig()),
                addToSensorReport(parent, "gravity"));
    }

    /**
     * Each call returns a new composer. A composer can be built only once, so every report needs a
     * fresh one.
     */
    public AsyncReportBuilder createAsyncDataReport() {
        return new AsyncBuilderComposer(this);
    }

    // AsyncBuilderComposer.SubBuilderFactory
    @Override
    public List<Pair> createSubBuilders(AsyncBuilderComposer parent) {
        // The composer adds and starts the builders in this list order, from pressure through
        // gravity. The list has a fixed size, and the composer only iterates over it.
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
