/*
 * Empty abstract base class that declares no fields, methods or behavior.
 */
package com.dranenor.speedtest.app;

public abstract class AbstractAppBaseS
{
}
