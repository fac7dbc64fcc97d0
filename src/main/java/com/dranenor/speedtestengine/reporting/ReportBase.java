/*
 * Declares an empty abstract class that report types can extend.
 */
package com.dranenor.speedtestengine.reporting;

public abstract class ReportBase
{
}
