package com.dranenor.speedtestengine.reporting.models;

/**
 * Declares no members, so extending it adds only a type relationship.
 */
public abstract class ReportBase {
}
