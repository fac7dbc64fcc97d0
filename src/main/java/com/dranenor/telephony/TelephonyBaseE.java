/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.dranenor.telephony;

public abstract class TelephonyBaseE {}
