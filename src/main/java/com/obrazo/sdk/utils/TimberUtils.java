package com.obrazo.sdk.utils;

/**
 * A set of utility methods to abstract logging.
 */
public final class TimberUtils {

  /**
   * Logs the provided throwable, using the class-method-line number as the location.
   * @param throwable The throwable to log.
   */
  public static void logThrowable(Throwable throwable) {
    // Passing null means the throwable's own message is used.
    final String location = getLocation(throwable);
    final String messageOrDefault = getMessageOrDefault(throwable, null);
    log(throwable, messageOrDefault, location);
  }

  /**
   * Logs the provided throwable, using the class-method-line number as the location.
   * @param throwable The throwable to log.
   * @param messageOrDefault The message for the throwable. The Throwable's message will be used if
   * an empty or null message is provided.
   */
  public static void logThrowableWithMessage(Throwable throwable, String messageOrDefault) {
    final String location = getLocation(throwable);
    final String message = getMessageOrDefault(throwable, messageOrDefault);
    log(throwable, message, location);
  }

  // Logging output is disabled; this does nothing.
  public static void log(Throwable throwable, String message, String location) {
  }

  /**
   * Gets the location the Throwable was thrown from -- currently a simple
   * class-method-line number.
   * @param throwable A Throwable of which we would like to get the location.
   * @return The location.
   */
  public static String getLocation(Throwable throwable) {
    StackTraceElement[] stackTrace = throwable.getStackTrace();

    // Some throwables carry no stack trace, for example when stack trace filling is disabled.
    if (stackTrace.length == 0) {
      return "unknown location";
    }

    // Frame 0 is where the throwable was created, giving a location of the form Class.method:line.
    final StackTraceElement element = stackTrace[0];
    return element.getClassName() + '.' + element.getMethodName() + ':' + element.getLineNumber();
  }

  /**
   * Selects the non-empty value or throwable message.
   */
  public static String getMessageOrDefault(Throwable throwable, String messageOrDefault) {
    // A null or empty message falls back to throwable.getMessage(), which may itself be null.
    return messageOrDefault == null || messageOrDefault.isEmpty() ?
        throwable.getMessage() :
        messageOrDefault;
  }
}
