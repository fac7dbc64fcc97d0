/*
 * Abstract class with no members of its own; it adds nothing beyond Object.
 */
package com.dranenor.androidcompat;

abstract public class CompatWindowBase {
}
