package com.dranenor.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies lists.
 */
public final class ListCopier {

    private ListCopier() {
    }

    /** A new list with the same items (the items are shared), or null for null. */
    public static <T> List<T> copy(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
