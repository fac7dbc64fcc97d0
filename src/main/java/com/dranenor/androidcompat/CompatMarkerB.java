/*
 * An empty abstract class that declares no fields or methods.
 */
package com.dranenor.androidcompat;

public abstract class CompatMarkerB {
}
