// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** HTTP request methods; toString gives the verb. */
public enum Method {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}
