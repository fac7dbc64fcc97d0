/*
 * Immutable error value pairing a numeric code with a non-null message. It compares equal to any
 * SuiteError2 with the same code and message, and hashCode folds both fields by multiply-then-xor.
 */
package com.dranenor.sharedsuite;

final class SuiteError extends SuiteError2 {

    private final int code;
    private final String description;

    SuiteError(int code, String description) {
        this.code = code;
        // A null description aborts construction, so equals, hashCode and toString can dereference
        // it without checks.
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuiteError2) {
            SuiteError2 that = (SuiteError2) o;
            return (this.code == that.getCode())
                    && (this.description.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= code;
        h *= 1000003;
        h ^= description.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SuiteError{"
                + "code=" + code + ", "
                + "description=" + description
                + "}";
    }
}
