/*
 * Abstract class that declares no fields or methods.
 */
package com.dranenor.speedtestengine.reporting.models;

public abstract class Placeholder {
}
