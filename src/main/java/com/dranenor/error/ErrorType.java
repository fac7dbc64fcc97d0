/*
 * Enumerates error categories, each with a numeric code and an English message that is empty for
 * most entries.
 */
package com.dranenor.error;

public enum ErrorType {
    None(-1, ""),
    UNKNOWN(0, "An error occurred. Please check your connection and try again."),
    // Workflow failures
    INIT_ENGINE(1, ""),
    COULD_NOT_DOWNLOAD_SERVERS(2, "Could not find closest server. Please check your connection and try again."),
    PREPARING_CURRENT_TEST(4, ""),
    STARTING_CURRENT_TEST(5, ""),
    TEST_RUN(6, ""),
    TEST_RUN_IO(7, ""),
    TEST_CANCELLED(8, "");

    private int errorCode;
    private String description;

    ErrorType(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    /**
     * Searches the constants one by one for the code. Any code with no match, such as 3 or 99,
     * falls back to UNKNOWN rather than None.
     */
    public static ErrorType byCode(int code) {
        for (ErrorType e : ErrorType.values()) {
            if (e.errorCode == code)
                return e;
        }
        return UNKNOWN;
    }


    public String getEnglishText() {
        return description;
    }

    public int getErrorCode() {
        return errorCode;
    }


}
