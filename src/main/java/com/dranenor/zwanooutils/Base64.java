package com.dranenor.zwanooutils;

/**
 * Base64 encoding of the HTTP tasks (the basic-authentication header): the standard alphabet with
 * padding and no line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
