/*
 * Declares an empty abstract class with no members, usable only as a supertype or reference type.
 */
package com.dranenor.speedtestengine.reporting;

public abstract class ReportEvent {}
