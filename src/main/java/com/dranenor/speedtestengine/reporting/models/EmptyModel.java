/*
 * Abstract class with no members, so it carries no data of its own.
 */
package com.dranenor.speedtestengine.reporting.models;

public abstract class EmptyModel {
}
