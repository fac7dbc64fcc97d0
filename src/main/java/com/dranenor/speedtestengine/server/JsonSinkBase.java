package com.dranenor.speedtestengine.server;

/**
 * Empty abstract base class; it declares no members.
 */
public abstract class JsonSinkBase {

}
