package com.dranenor.speedtest.v3suite;

import com.dranenor.sharedsuite.internal.RandomString;

/**
 * Static-only helper. The private constructor prevents instances.
 */
public class RandomStringHelper {

    private RandomStringHelper() {

    }

    /**
     *  Converts the given string with {@link RandomString}.
     *
     *  @param s the input string, must not be null
     *  @return the converted string
     */
    public static String toRandomString(String s) {
        // Null is rejected up front with an explicit message before RandomString is constructed.
        if (s == null) {
            throw new NullPointerException("Input is null");
        }
        RandomString randomString = new RandomString(s);
        return randomString.getString();
    }
}
