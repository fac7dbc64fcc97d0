/*
 * Builds error values from internal errors, using code -1 and message "Unknown" when the error is
 * null and "Unknown" when only its description is null.
 */
package com.dranenor.sharedsuite;

/**
 * Wraps a com.dranenor.sharedsuite.internal.Error
 */
public abstract class SuiteError2 {
  public abstract String getMessage();
  public abstract int getCode();


  public String describe() {
    return "SuiteError: code=" + getCode() + " message=" + getMessage();
  }

  private static SuiteError2 create(int code, String message) {
    // A null message is replaced, so errors from these factories never carry a null message.
    if (message == null) {
      message = "Unknown";
    }


    return new SuiteError(code, message);
  }

  static SuiteError2 fromInternalError(com.dranenor.sharedsuite.internal.Error error) {
    if (error == null) {
      return unknownError();
    }

    return create(error.getCode(), error.getDescription());
  }

  static SuiteError2 unknownError() {
    return create(-1, null);
  }
}
