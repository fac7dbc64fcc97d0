/*
 * Opaque native address holder with no accessors or ownership; getCPtr reads it back, giving 0 for
 * null.
 */
package com.dranenor.sharedsuite.internal;

public class SWIGTYPE_p_Boolean {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Boolean(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Boolean() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Boolean obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
