/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.dranenor.android.parcelformats.android.telephony;

@SuppressWarnings("unused")
public abstract class ServiceStateParcelFormat {}
