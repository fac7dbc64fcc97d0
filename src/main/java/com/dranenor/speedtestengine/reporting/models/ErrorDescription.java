/*
 * One entry of an error: a non-null class name, which Gson writes as "class", and an optional
 * message. Equality accepts any ErrorDescriptionBase with the same class name and message, where
 * two null messages count as equal.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class ErrorDescription extends DranenorErrorBase.ErrorDescriptionBase {
    private final String cls;
    private final String message;

    /**
     * Only cls is checked for null; a null message is allowed and is handled by equals and
     * hashCode.
     */
    ErrorDescription(String cls, String message) {
        if (cls == null) {
            throw new NullPointerException("Null cls");
        }
        this.cls = cls;
        this.message = message;
    }

    @Override
    @SerializedName("class")
    public String getCls() {
        return cls;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DranenorErrorBase.ErrorDescriptionBase) {
            DranenorErrorBase.ErrorDescriptionBase that = (DranenorErrorBase.ErrorDescriptionBase) o;
            return cls.equals(that.getCls())
                    && (message == null ? that.getMessage() == null : message.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Folds cls, then the message (0 when null), with the multiplier 1000003, so descriptions
        // that are equal under equals hash alike.
        int h = (cls.hashCode() ^ 1000003) * 1000003;
        h ^= message == null ? 0 : message.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Description{cls=" + cls + ", message=" + message + "}";
    }
}
