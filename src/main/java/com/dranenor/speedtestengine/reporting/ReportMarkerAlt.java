/*
 * Abstract class that declares no members, so extending it adds only the type.
 */
package com.dranenor.speedtestengine.reporting;

public abstract class ReportMarkerAlt {
}
