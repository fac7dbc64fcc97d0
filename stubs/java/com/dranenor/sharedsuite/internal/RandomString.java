// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * The suite's token text made from a seed. The native transform is not in the tree; the built
 * generation keys its request checksums with the seed text itself (Salter: version and Android ID
 * joined by a colon), so the token is the seed, and both generations' checksums agree.
 */
public class RandomString {
    private final String seed;

    public RandomString(String seed) {
        this.seed = seed;
    }

    public String getString() {
        return seed;
    }
}
