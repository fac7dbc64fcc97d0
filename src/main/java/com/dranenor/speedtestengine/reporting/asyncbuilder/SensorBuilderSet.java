/*
 * Supplies a CompositeBuilder with eight sensor sub-builders. Each is paired with a
 * CompositeBuilderChannel naming the "sensors" group and a field key. Per-sensor builders come
 * from SensorReportBuilderFactory with the provider's current config, and the orientation builder
 * comes from OrientationBuilder.Factory. createBuilder wraps this set in a new composite, which
 * calls createSubBuilders when it builds.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.core.util.Pair;

import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeBuilder.CompletionCallback;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeBuilder.SubBuilderProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.OrientationBuilder.Factory;

import java.util.Arrays;
import java.util.List;

public class SensorBuilderSet implements SubBuilderProvider {
    private final ReportBuilderConfigProvider sensorData;
    private final SensorReportBuilderFactory sensorBuilders;
    private final Factory orientationFactory;

    public SensorBuilderSet(ReportBuilderConfigProvider sensorData,
            SensorReportBuilderFactory sensorBuilders,
            Factory orientationFactory) {
        this.sensorData = sensorData;
        this.sensorBuilders = sensorBuilders;
        this.orientationFactory = orientationFactory;
    }

    /**
     * Every channel shares the same composite and the "sensors" group name, and differs only in
     * the field key.
     */
    private CompletionCallback channelFor(CompositeBuilder builder, String field) {
        return new CompositeBuilderChannel(builder, "sensors", field);
    }

    private Pair<AsyncReportBuilder, CompletionCallback> gravityBuilder(CompositeBuilder builder) {
        // The config is read on each call, so builders use whatever config is current when the
        // composite builds.
        return Pair.create(sensorBuilders.gravityBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "gravity"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> humidityBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.humidityBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "humidity"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> lightBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.lightBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "light"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> accelerationBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.linearAccelerationBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "linearAcceleration"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> magneticBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.magneticFieldBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "magneticField"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> orientationBuilder(CompositeBuilder builder) {
        // No config is passed here. The orientation sub-builders read the config themselves,
        // through the provider held by the factory.
        return Pair.create(orientationFactory.create(), channelFor(builder, "orientation"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> pressureBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.pressureBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "pressure"));
    }

    private Pair<AsyncReportBuilder, CompletionCallback> temperatureBuilder(CompositeBuilder builder) {
        return Pair.create(sensorBuilders.temperatureBuilder(sensorData.getCurrentConfig()),
                channelFor(builder, "temperature"));
    }

    @Override
    public List<Pair<AsyncReportBuilder, CompletionCallback>> createSubBuilders(CompositeBuilder builder) {
        // The composite starts the sub-builders in this list order, and each method call creates
        // new builders.
        return Arrays.asList(
                pressureBuilder(builder),
                lightBuilder(builder),
                humidityBuilder(builder),
                temperatureBuilder(builder),
                orientationBuilder(builder),
                magneticBuilder(builder),
                accelerationBuilder(builder),
                gravityBuilder(builder)
        );
    }

    /**
     * Each call returns a new composite, because a CompositeBuilder can be built only once.
     */
    public AsyncReportBuilder createBuilder() {
        return new CompositeBuilder(this);
    }
}
