/*
 * Exposes a native list of Error objects as a java.util.List by extending AbstractSequentialList,
 * which builds its index-based get, set and remove on top of listIterator. listIterator hands out
 * ListError$1 cursors, and the package-level static helpers give that class access to the private
 * native begin, hasNext, index and insert calls. Every operation passes the native pointer and
 * this object to the JNI bridge. The nested Iterator wraps a native position the same way and owns
 * each copy it receives, so every step yields a new wrapper. The ownership flag decides whether
 * delete frees the native list.
 */
package com.dranenor.sharedsuite.internal;

import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.ListIterator;

public class ListError extends AbstractSequentialList<Error> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ListError(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListError obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native pointer to a caller that will own it. It throws if this wrapper does not own
   * the pointer; otherwise it clears ownership and detaches, so delete leaves the native list in
   * place and this object reads 0 afterwards. A null object yields 0.
   */
  protected static long swigRelease(ListError obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A wrapper built with cMemoryOwn false only drops its pointer here and leaves the native list
   * alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_ListError(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private int doSize() {
  return libooklasuiteJNI.ListError_doSize(swigCPtr, this);
}

  public int size() {
  return doSize();
}

  public boolean isEmpty() {
  return libooklasuiteJNI.ListError_isEmpty(swigCPtr, this);
}

  public void clear() {
  libooklasuiteJNI.ListError_clear(swigCPtr, this);
}

  private boolean doHasNext(ListError.Iterator iter) {
  return libooklasuiteJNI.ListError_doHasNext(swigCPtr, this, ListError.Iterator.getCPtr(iter), iter);
}

  private int doNextIndex(ListError.Iterator iter) {
  return libooklasuiteJNI.ListError_doNextIndex(swigCPtr, this, ListError.Iterator.getCPtr(iter), iter);
}

  private int doPreviousIndex(ListError.Iterator iter) {
  return libooklasuiteJNI.ListError_doPreviousIndex(swigCPtr, this, ListError.Iterator.getCPtr(iter), iter);
}

  private ListError.Iterator insert(ListError.Iterator iter, Error element) {
  // Every iterator returned here is wrapped with ownership true, so its native copy is freed when
  // the wrapper is deleted or finalized.
  return new ListError.Iterator(libooklasuiteJNI.ListError_insert(swigCPtr, this, ListError.Iterator.getCPtr(iter), iter, Error.getCPtr(element), element), true);
}

  public ListError.Iterator remove(ListError.Iterator iter) {
  return new ListError.Iterator(libooklasuiteJNI.ListError_remove(swigCPtr, this, ListError.Iterator.getCPtr(iter), iter), true);
}

  public void removeFirst() {
  libooklasuiteJNI.ListError_removeFirst(swigCPtr, this);
}

  public ListError.Iterator end() {
  return new ListError.Iterator(libooklasuiteJNI.ListError_end(swigCPtr, this), true);
}

  private ListError.Iterator begin() {
  return new ListError.Iterator(libooklasuiteJNI.ListError_begin(swigCPtr, this), true);
}

  public void addLast(Error element) {
  libooklasuiteJNI.ListError_addLast(swigCPtr, this, Error.getCPtr(element), element);
}

  public void removeLast() {
  libooklasuiteJNI.ListError_removeLast(swigCPtr, this);
}

  public void addFirst(Error element) {
  libooklasuiteJNI.ListError_addFirst(swigCPtr, this, Error.getCPtr(element), element);
}

  public ListError() {
    this(libooklasuiteJNI.new_ListError__SWIG_0(), true);
  }

  public ListError(ListError copy) {
    this(libooklasuiteJNI.new_ListError__SWIG_1(ListError.getCPtr(copy), copy), true);
  }

  /**
   * Starts from an empty native list, then adds each element of copy through one list iterator
   * created at index 0.
   */
  public ListError(Collection<? extends Error> copy) {
    this();
    ListIterator<Error> it = listIterator(0);
    for (Error e : copy) it.add(e);
  }

  public ListError(int size, Error value) {
    // The new native list built from size and value is owned by this wrapper.
    this(libooklasuiteJNI.new_ListError__SWIG_2(size, Error.getCPtr(value), value), true);
  }

  /**
   * Each call creates a fresh cursor. ListError$1.init checks the index and throws
   * IndexOutOfBoundsException outside 0 to size.
   */
  public ListIterator<Error> listIterator(int index) {
    return ListError$1.listIteratorAt(new ListError$1(this), index);
  }

  /**
   * Always appends through addLast and returns true, so this list never reports an add as
   * rejected.
   */
  public boolean add(Error element) {
    addLast(element);
    return true;
  }
/**
 * These static bridges let ListError$1 reach the private begin, doHasNext, doNextIndex,
 * doPreviousIndex and insert methods.
 */
static ListError.Iterator iteratorBegin(ListError l) {return l.begin(); }
  static boolean hasNextOf(ListError l, ListError.Iterator i) {return l.doHasNext(i); }
  static int nextIndexOf(ListError l, ListError.Iterator i) {return l.doNextIndex(i); }
  static int previousIndexOf(ListError l, ListError.Iterator i) {return l.doPreviousIndex(i); }
  static ListError.Iterator insertAt(ListError l, ListError.Iterator i, Error e) {return l.insert(i, e); }

    /**
     * Wraps one native list position. The _unchecked methods do no bounds checks in Java, so
     * ListError$1 checks hasNext or previousIndex before it steps.
     */
    public static class Iterator {
      private transient long swigCPtr;
      protected transient boolean swigCMemOwn;

      protected Iterator(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(ListError.Iterator obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected static long swigRelease(ListError.Iterator obj) {
        long ptr = 0;
        if (obj != null) {
          if (!obj.swigCMemOwn)
            throw new RuntimeException("Cannot release ownership as memory is not owned");
          ptr = obj.swigCPtr;
          obj.swigCMemOwn = false;
          obj.delete();
        }
        return ptr;
      }

      protected void finalize() {
        delete();
      }

      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            libooklasuiteJNI.delete_ListError_Iterator(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public Error deref_unchecked() {
        // Each dereference returns a new Error wrapper that owns the native value it receives.
        return new Error(libooklasuiteJNI.ListError_Iterator_deref_unchecked(swigCPtr, this), true);
      }

      public void set_unchecked(Error new_val) {
        libooklasuiteJNI.ListError_Iterator_set_unchecked(swigCPtr, this, Error.getCPtr(new_val), new_val);
      }

      public ListError.Iterator next_unchecked() {
        // Returns a new owned wrapper while this object keeps its own pointer, which is why
        // ListError$1 reassigns pos after each step.
        return new ListError.Iterator(libooklasuiteJNI.ListError_Iterator_next_unchecked(swigCPtr, this), true);
      }

      public ListError.Iterator previous_unchecked() {
        return new ListError.Iterator(libooklasuiteJNI.ListError_Iterator_previous_unchecked(swigCPtr, this), true);
      }

      public ListError.Iterator advance_unchecked(int amount) {
        return new ListError.Iterator(libooklasuiteJNI.ListError_Iterator_advance_unchecked(swigCPtr, this, amount), true);
      }

    }
  }
