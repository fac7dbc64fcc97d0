/*
 * A SingleReadingBuilder that converts a non-null SensorEvent into a model of type M with the
 * given converter. toJson serializes that model instead of the parent's updater-written JSON.
 * Registration, termination and completion come from the parent class.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.models.ModelConverter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;

import org.json.JSONObject;

public class TypedSensorReportBuilder<M extends ReportBase> extends SingleReadingBuilder {
    private M report;
    private ModelConverter<SensorEvent, M> converter;

    public TypedSensorReportBuilder(SensorManager sensorManager,
            SensorListenerManager sensorReader, PartialFailedConfig session, int sensorType, String tag,
            ModelConverter<SensorEvent, M> converter) {
        // The lambda supplies only getTag, so the parent's updater uses the no-op default update
        // and never writes to the parent's JSON.
        super(sensorManager, sensorReader, session, sensorType, () -> tag);
        this.converter = converter;
    }

    @Override
    public JSONObject toJson() {
        // Built from the model, not from the parent's JSON. The model is null until a reading has
        // been converted.
        return ReportJsonKt.toJsonObject(report);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A null event is ignored without finishing, so the builder keeps waiting for a reading or
        // a termination.
        if(event == null) {
            return;
        }
        // The converted model replaces any earlier one, and finishIfDone then stops listening
        // after this first converted reading.
        report = converter.convert(event);
        finishIfDone();
    }
}
