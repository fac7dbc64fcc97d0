/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.dranenor.speedtest.app.net;

public abstract
class AbstractNetworkHolder {
}
