/*
 * Declares ReportMarker, an abstract class with no members.
 */
package com.dranenor.speedtestengine.reporting.models;

public abstract class ReportMarker {
}
