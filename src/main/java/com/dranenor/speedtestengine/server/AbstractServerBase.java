/*
 * Declares an abstract base type with no fields or methods of its own.
 */
package com.dranenor.speedtestengine.server;

public abstract class AbstractServerBase
{
}
