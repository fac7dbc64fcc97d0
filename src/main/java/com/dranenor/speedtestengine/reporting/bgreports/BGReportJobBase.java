/*
 * Abstract base class that declares no fields, methods or constructors of its own.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

public abstract class BGReportJobBase
{
}
