// Stands in for the Amazon DTB SDK's AdError (not served here): why a bid request got no bid.
package com.amazon.device.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
