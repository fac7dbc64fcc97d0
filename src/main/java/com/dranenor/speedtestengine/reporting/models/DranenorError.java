/*
 * Immutable error value holding a non-null list of error descriptions, which Gson writes under the
 * key "exceptions". Equality accepts any DranenorErrorBase whose list is equal in content and
 * order, and the hash depends only on the list, so the two agree.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class DranenorError extends DranenorErrorBase {
    private final List<DranenorErrorBase.ErrorDescriptionBase> reverseStacktrace;

    /**
     * A null list throws NullPointerException here; the reference is stored as given.
     */
    DranenorError(List<DranenorErrorBase.ErrorDescriptionBase> reverseStacktrace) {
        if (reverseStacktrace == null) {
            throw new NullPointerException("Null reverseStacktrace");
        }
        this.reverseStacktrace = reverseStacktrace;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any DranenorErrorBase with an equal list. Order matters.
        if (o instanceof DranenorErrorBase) {
            DranenorErrorBase that = (DranenorErrorBase) o;
            return reverseStacktrace.equals(that.getReverseStacktrace());
        }
        return false;
    }

    @Override
    @SerializedName("exceptions")
    public List<DranenorErrorBase.ErrorDescriptionBase> getReverseStacktrace() {
        return reverseStacktrace;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps the hash a function of the list alone, so equal lists always give
        // equal hashes.
        return reverseStacktrace.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "DranenorError{reverseStacktrace=" + reverseStacktrace + "}";
    }
}
