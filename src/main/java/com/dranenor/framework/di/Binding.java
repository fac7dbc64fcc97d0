/*
 * Declares no retention, so it is kept in class files but not readable through reflection at run
 * time.
 */
package com.dranenor.framework.di;

public @interface Binding
{
}
