/*
 * Declares an abstract class with no members, so nothing calls into it.
 */
package com.dranenor.androidcompat;

@SuppressWarnings("unused")
public abstract class LinkPropertiesCompat
{
}
