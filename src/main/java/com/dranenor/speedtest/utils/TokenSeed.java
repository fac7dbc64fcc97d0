package com.dranenor.speedtest.utils;

import com.dranenor.speedtest.v3suite.RandomStringHelper;

/**
 * Convenience wrapper to seed {@link RandomStringHelper#toRandomString} from two parts,
 * a prefix and a suffix.
 *
 * A token is returned where the prefix and suffix are combined with a colon and then transformed
 * with {@link RandomStringHelper#toRandomString}.
 */
public class TokenSeed {

    private final String prefix;
    private final String suffix;

    public TokenSeed(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String toToken() {
        // Null parts are concatenated as the text "null", so the combined string is never null and
        // toRandomString never throws here.
        return RandomStringHelper.toRandomString(prefix + ":" + suffix);
    }
}
