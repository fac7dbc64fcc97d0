// Stand-in for MPAndroidChart's LineDataSet (not served by a registry): one line's entries, colours,
// dots and drawing mode. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's entries and drawing settings; sizes set in dp are kept in pixels, and line
 * width and cubic intensity are clamped on set.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private Mode mode = Mode.LINEAR;
    /**
     * The default is black in this stub, whereas the library's data sets start with the colour
     * rgb(140, 234, 255); the circle colour below differs from the library in the same way.
     */
    private int color = 0xFF000000;
    private int circleColor = 0xFF000000;
    private int circleHoleColor = 0xFFFFFFFF;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    /**
     * In this stub dots default to 4 dp and their holes to 2 dp, unlike the library's 8 dp and 4
     * dp.
     */
    private float circleRadiusPx = 4f * Resources.getSystem().getDisplayMetrics().density;
    private float circleHoleRadiusPx = 2f * Resources.getSystem().getDisplayMetrics().density;
    private boolean drawValues = true;
    private boolean drawHighlightIndicators = true;
    /**
     * The default width is 2 dp in this stub, unlike the library's 2.5 dp.
     */
    private float lineWidthPx = 2f * Resources.getSystem().getDisplayMetrics().density;
    private DashPathEffect dashPathEffect;
    private float cubicIntensity = 0.2f;
    private int highLightColor = 0xFFFFBB73;
    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private IFillFormatter fillFormatter = new DefaultFillFormatter();

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    /** The dot's radius in dp (kept in pixels). */
    public void setCircleRadius(float radiusDp) {
        circleRadiusPx = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public float getCircleRadius() {
        return circleRadiusPx;
    }

    /** The dot's hole radius in dp (kept in pixels). */
    public void setCircleHoleRadius(float radiusDp) {
        circleHoleRadiusPx = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadiusPx;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Whether a highlighted entry of this set is marked with cross lines. */
    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawHighlightIndicators;
    }

    /** The line's width in dp (0.2 to 10, as the library clamps it). */
    public void setLineWidth(float widthDp) {
        lineWidthPx = Math.max(0.2f, Math.min(10f, widthDp)) * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public float getLineWidth() {
        return lineWidthPx;
    }

    /** Draws the line dashed: lineLength drawn, spaceLength left out, starting phase into the pattern. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public boolean addEntry(Entry entry) {
        return entry != null && entries.add(entry);
    }

    /** Removes every entry. */
    public void clear() {
        entries.clear();
    }

    /** How round a cubic line's bends are, 0.05 to 1 (kept; the renderer joins points straight). */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /** Whether the area between the line and its fill position is filled. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    /** Fills with the drawable instead of the fill colour. */
    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter != null ? formatter : new DefaultFillFormatter();
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }
}
