/*
 * Declares an abstract base class with no fields or methods.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract public class EmptyModelBase {
}
