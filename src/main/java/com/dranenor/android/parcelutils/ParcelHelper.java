/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.dranenor.android.parcelutils;

@SuppressWarnings("unused")
public abstract class ParcelHelper {}
