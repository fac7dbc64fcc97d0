package com.amplifyframework;

/**
 * Stands in for Amplify Android's AmplifyException (com.amplifyframework:core, replaced by a local
 * store here): a failure with a suggestion of how to recover.
 */
public class AmplifyException extends Exception {
    private final String recoverySuggestion;

    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }

    public AmplifyException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }
}
