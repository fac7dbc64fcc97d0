/*
 * Declares an empty abstract class with no fields, methods or behavior of its own.
 */
package com.dranenor.speedtestengine.reporting;

public abstract class AbstractReportTask
{
}
