/*
 * An abstract base type that declares no members and cannot be instantiated directly.
 */
package com.dranenor.speedtestengine.server;

public abstract class BaseServerItem {
}
