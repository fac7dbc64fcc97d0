// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** A suite failure: its kind, a numeric code (an HTTP status where there is one) and text. */
public class Error {
    private final DranenorErrorType type;
    private final int code;
    private final String description;

    public Error() {
        this(DranenorErrorType.ErrorNone, 0, "");
    }

    public Error(DranenorErrorType type, String description) {
        this(type, type.ordinal(), description);
    }

    public Error(DranenorErrorType type, int code, String description) {
        this.type = type;
        this.code = code;
        this.description = description == null ? "" : description;
    }

    /** The Error a JNI handle stands for (as a ListError iterator hands it out). */
    protected Error(long cPtr, boolean cMemoryOwn) {
        this(libooklasuiteJNI.errorOf(cPtr));
    }

    private Error(Error other) {
        this(other.type, other.code, other.description);
    }

    public static long getCPtr(Error error) {
        return error == null ? 0 : System.identityHashCode(error);
    }

    public DranenorErrorType getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
