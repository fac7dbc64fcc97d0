/*
 * Builds a report model from an Android DisplayManager. create reads getDisplays() once and turns
 * each Display into a DisplayReport, in the order the manager returns them. It then hands that
 * list and the manager's runtime class to the builder. typeAdapter supplies the Gson adapter that
 * writes the model as JSON.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The DisplayManager's displays, one DisplayReport each, read when create is called.
 */
public abstract class DisplayManagerReport extends ReportBase implements CellIdentityModel {

    public abstract List<DisplayReport> getDisplays();

    /**
     * A null manager (no display service) gives null; a manager without displays gives an empty
     * list.
     */
    public static DisplayManagerReport create(DisplayManager displayManager) {
        if (displayManager == null) {
            return null;
        }
        List<DisplayReport> displays = new ArrayList<>();
        for (Display display : displayManager.getDisplays()) {
            displays.add(DisplayReport.create(display));
        }
        return new AutoValue_DisplayManagerReport2.AutoValueDisplayManagerReportBuilder()
                .setSourceClass(displayManager.getClass())
                .setDisplays(displays)
                .build();
    }

    public static TypeAdapter<DisplayManagerReport> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_DisplayManagerReport.GsonTypeAdapter(gson);
    }

    /**
     * The builder extends CellIdentityModel.Builder with itself as the type argument, so inherited
     * setters such as setSourceClass return this builder type and can chain straight into
     * setDisplays and build.
     */
    public abstract static class DisplayManagerReportBuilder
            extends CellIdentityModel.Builder<DisplayManagerReportBuilder> {
        public abstract DisplayManagerReportBuilder setDisplays(List<DisplayReport> displays);

        public abstract DisplayManagerReport build();
    }
}
