// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** What kind of failure an Error describes. */
public enum DranenorErrorType {
    ErrorNone,
    ErrorHttpClient,
    ErrorConnect,
    ErrorIo,
    ErrorProtocol,
    ErrorConfig
}
