/*
 * Wraps a native container of ConnectionStats entries in a Java object that holds the container's
 * native address in swigCPtr. Every operation passes that address and this wrapper to
 * libooklasuiteJNI. The swigCMemOwn flag decides whether delete frees the native memory. delete
 * clears the flag and zeroes the address, so later calls, including the one from finalize, do
 * nothing more. Element reads map a native 0 to null and otherwise return a new ConnectionStats
 * around the returned address.
 */
package com.dranenor.sharedsuite.internal;

public class DequeConnectionStatsPtr {
  /**
   * Native address of the container; 0 means there is none or it was already released.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native container; when false, this wrapper only borrows the
   * address.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address as is, and cMemoryOwn decides whether this wrapper must free
   * it.
   */
  protected DequeConnectionStatsPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ConnectionStats back() {
    long cPtr = libooklasuiteJNI.DequeConnectionStatsPtr_back(swigCPtr, this);
    // A native result of 0 becomes null; any other address is wrapped with ownership set to true.
    return (cPtr == 0) ? null : new ConnectionStats(cPtr, true);
  }

  /**
   * synchronized so concurrent delete calls cannot both free the same address, and the owner flag
   * is cleared before the native free runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_DequeConnectionStatsPtr(swigCPtr);
      }
      // The address is zeroed even for non-owning wrappers, so any later delete call skips the
      // native free.
      swigCPtr = 0;
    }
  }

  public ConnectionStats front() {
    long cPtr = libooklasuiteJNI.DequeConnectionStatsPtr_front(swigCPtr, this);
    return (cPtr == 0) ? null : new ConnectionStats(cPtr, true);
  }

  public ConnectionStats getitem(int index) {
    long cPtr = libooklasuiteJNI.DequeConnectionStatsPtr_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ConnectionStats(cPtr, true);
  }

  public void resize(long n, ConnectionStats x) {
    // Passes both the native address of x and x itself; the second overload omits the fill value.
    libooklasuiteJNI.DequeConnectionStatsPtr_resize__SWIG_0(swigCPtr, this, n, ConnectionStats.getCPtr(x), x);
  }

  public void resize(long n) {
    libooklasuiteJNI.DequeConnectionStatsPtr_resize__SWIG_1(swigCPtr, this, n);
  }

  public DequeConnectionStatsPtr() {
    // Each public constructor creates a fresh native container and marks this wrapper as its
    // owner.
    this(libooklasuiteJNI.new_DequeConnectionStatsPtr__SWIG_0(), true);
  }

  public DequeConnectionStatsPtr(long n, ConnectionStats value) {
    this(libooklasuiteJNI.new_DequeConnectionStatsPtr__SWIG_1(n, ConnectionStats.getCPtr(value), value), true);
  }

  public DequeConnectionStatsPtr(long n) {
    this(libooklasuiteJNI.new_DequeConnectionStatsPtr__SWIG_2(n), true);
  }

  public DequeConnectionStatsPtr(DequeConnectionStats arg0) {
    this(libooklasuiteJNI.new_DequeConnectionStatsPtr__SWIG_3(DequeConnectionStats.getCPtr(arg0), arg0), true);
  }

  protected static long getCPtr(DequeConnectionStatsPtr obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void assign(long n, ConnectionStats x) {
    libooklasuiteJNI.DequeConnectionStatsPtr_assign(swigCPtr, this, n, ConnectionStats.getCPtr(x), x);
  }

  public void clear() {
    libooklasuiteJNI.DequeConnectionStatsPtr_clear(swigCPtr, this);
  }

  public void delitem(int index) {
    libooklasuiteJNI.DequeConnectionStatsPtr_delitem(swigCPtr, this, index);
  }

  public void delslice(int i, int j) {
    libooklasuiteJNI.DequeConnectionStatsPtr_delslice(swigCPtr, this, i, j);
  }

  public boolean empty() {
    return libooklasuiteJNI.DequeConnectionStatsPtr_empty(swigCPtr, this);
  }

  protected void finalize() {
    // Frees the native memory on collection if it is still owned; after an explicit delete this
    // does nothing.
    delete();
  }

  public DequeConnectionStats getslice(int i, int j) {
    // The slice comes back as a new DequeConnectionStats that owns its native memory.
    return new DequeConnectionStats(libooklasuiteJNI.DequeConnectionStatsPtr_getslice(swigCPtr, this, i, j), true);
  }

  public long max_size() {
    return libooklasuiteJNI.DequeConnectionStatsPtr_max_size(swigCPtr, this);
  }

  public void pop_back() {
    libooklasuiteJNI.DequeConnectionStatsPtr_pop_back(swigCPtr, this);
  }

  public void pop_front() {
    libooklasuiteJNI.DequeConnectionStatsPtr_pop_front(swigCPtr, this);
  }

  public void push_back(ConnectionStats x) {
    libooklasuiteJNI.DequeConnectionStatsPtr_push_back(swigCPtr, this, ConnectionStats.getCPtr(x), x);
  }

  public void push_front(ConnectionStats x) {
    libooklasuiteJNI.DequeConnectionStatsPtr_push_front(swigCPtr, this, ConnectionStats.getCPtr(x), x);
  }

  public void setitem(int index, ConnectionStats val) {
    libooklasuiteJNI.DequeConnectionStatsPtr_setitem(swigCPtr, this, index, ConnectionStats.getCPtr(val), val);
  }

  public void setslice(int i, int j, DequeConnectionStats arg2) {
    libooklasuiteJNI.DequeConnectionStatsPtr_setslice(swigCPtr, this, i, j, DequeConnectionStats.getCPtr(arg2), arg2);
  }

  public long size() {
    return libooklasuiteJNI.DequeConnectionStatsPtr_size(swigCPtr, this);
  }

  public void swap(DequeConnectionStats v) {
    libooklasuiteJNI.DequeConnectionStatsPtr_swap(swigCPtr, this, DequeConnectionStats.getCPtr(v), v);
  }

}
