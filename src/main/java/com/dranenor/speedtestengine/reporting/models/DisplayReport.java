/*
 * Describes one Display as an immutable report: the runtime class of the display object, its state
 * code, ARR support as reported by DisplayCompat, and a suggested frame rate report. create reads
 * these values from a live Display through the builder, and typeAdapter supplies the generated
 * Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.androidcompat.DisplayCompat;

@AutoValue
abstract public class DisplayReport extends ReportBase implements CellIdentityModel {
    /**
     * The source class is the display's runtime class, so a subclass is recorded as itself rather
     * than as Display.
     */
    public static DisplayReport create(Display display) {
        return new AutoValue_DisplayReport.Builder()
            .setSourceClass(display.getClass())
            .setState(display.getState())
            .setHasArrSupport(DisplayCompat.hasArrSupport(display))
            .setSuggestedFrameRate(SuggestedFrameRateReport.Companion.fromDisplay(display))
            .build();
    }
    public static TypeAdapter<DisplayReport> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_DisplayReport.GsonTypeAdapter(gson);
    }

    @Nullable abstract public Boolean getHasArrSupport();
    abstract public int getState();
    @Nullable abstract public SuggestedFrameRateReport getSuggestedFrameRate();

    /**
     * setSourceClass comes from the inherited CellIdentityModel.Builder; state is a primitive and
     * must be set before build().
     */
    @AutoValue.Builder
    public static abstract class DisplayReportBuilder
            extends CellIdentityModel.Builder<DisplayReportBuilder> {
        public abstract DisplayReportBuilder setHasArrSupport(Boolean hasArrSupport);
        public abstract DisplayReportBuilder setState(int state);
        public abstract DisplayReportBuilder setSuggestedFrameRate(SuggestedFrameRateReport frameRate);
        public abstract DisplayReport build();
    }
}
