/*
 * Exposes a native map from ConnectionStrategyConfig.Scope keys to ConnectionStrategyConfig values
 * as a java.util.Map. Every lookup and change is forwarded through libooklasuiteJNI using the
 * handle swigCPtr. Lookups, updates and removals all follow the same path: find the key, compare
 * the iterator with end(), then act on the iterator. entrySet walks from begin() to end() and
 * wraps each position as an entry. The map and each Iterator record in swigCMemOwn whether they
 * own their native object, and delete() frees it only in that case.
 */
package com.dranenor.sharedsuite.internal;

import java.util.Map;

public
class ConnectionStrategyMap extends java.util.AbstractMap<ConnectionStrategyConfig.Scope,ConnectionStrategyConfig> {
  /**
   * Native handle. 0 means no object or one already released, and getCPtr turns a null wrapper
   * into 0 as well.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ConnectionStrategyMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ConnectionStrategyMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native object to a new owner. It throws if this wrapper does not own the object.
   * Otherwise it clears ownership, lets delete() zero the handle without freeing, and returns the
   * old pointer. A null argument gives 0.
   */
  protected static long swigRelease(ConnectionStrategyMap obj) {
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

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and safe to repeat. The first call frees the native object when owned and zeroes
   * the handle; later calls and finalize() then find 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_ConnectionStrategyMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wraps one native iterator position. Every call to find, begin, end or getNextUnchecked creates
   * a new Iterator that owns its native object until delete() or finalization.
   */
  public
  static 
  class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected static long swigRelease(Iterator obj) {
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

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          libooklasuiteJNI.delete_ConnectionStrategyMap_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    private boolean isNot(Iterator other) {
      return libooklasuiteJNI.ConnectionStrategyMap_Iterator_isNot(swigCPtr, this, getCPtr(other), other);
    }

    private ConnectionStrategyConfig.Scope getKey() {
      return ConnectionStrategyConfig.Scope.swigToEnum(libooklasuiteJNI.ConnectionStrategyMap_Iterator_getKey(swigCPtr, this));
    }

    private ConnectionStrategyConfig getValue() {
      long cPtr = libooklasuiteJNI.ConnectionStrategyMap_Iterator_getValue(swigCPtr, this);
      // A 0 pointer becomes null. Any other pointer is wrapped in a new ConnectionStrategyConfig
      // marked as owning it.
      return (cPtr == 0) ? null : new ConnectionStrategyConfig(cPtr, true);
    }

    private void setValue(ConnectionStrategyConfig value) {
      libooklasuiteJNI.ConnectionStrategyMap_Iterator_setValue(swigCPtr, this, ConnectionStrategyConfig.getCPtr(value), value);
    }

    /**
     * Returns a new Iterator and leaves this one unchanged. The Java side makes no end check here,
     * so callers test isNot(end) first.
     */
    private Iterator getNextUnchecked() {
      return new Iterator(libooklasuiteJNI.ConnectionStrategyMap_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
  }

  private boolean containsImpl(ConnectionStrategyConfig.Scope key) {
    return libooklasuiteJNI.ConnectionStrategyMap_containsImpl(swigCPtr, this, key.swigValue());
  }

  private Iterator find(ConnectionStrategyConfig.Scope key) {
    return new Iterator(libooklasuiteJNI.ConnectionStrategyMap_find(swigCPtr, this, key.swigValue()), true);
  }

  private void putUnchecked(ConnectionStrategyConfig.Scope key, ConnectionStrategyConfig val) {
    libooklasuiteJNI.ConnectionStrategyMap_putUnchecked(swigCPtr, this, key.swigValue(), ConnectionStrategyConfig.getCPtr(val), val);
  }

  private void removeUnchecked(Iterator iterator) {
    libooklasuiteJNI.ConnectionStrategyMap_removeUnchecked(swigCPtr, this, Iterator.getCPtr(iterator), iterator);
  }

  private Iterator begin() {
    return new Iterator(libooklasuiteJNI.ConnectionStrategyMap_begin(swigCPtr, this), true);
  }

  private Iterator end() {
    return new Iterator(libooklasuiteJNI.ConnectionStrategyMap_end(swigCPtr, this), true);
  }

  private int sizeImpl() {
    return libooklasuiteJNI.ConnectionStrategyMap_sizeImpl(swigCPtr, this);
  }

  public ConnectionStrategyMap() {
    this(libooklasuiteJNI.new_ConnectionStrategyMap__SWIG_0(), true);
  }

  public ConnectionStrategyMap(ConnectionStrategyMap other) {
    this(libooklasuiteJNI.new_ConnectionStrategyMap__SWIG_1(ConnectionStrategyMap.getCPtr(other), other), true);
  }

  @Override
  public ConnectionStrategyConfig get(Object key) {
    // Any key that is not a Scope, including null, yields null without touching the native map.
    if(key instanceof ConnectionStrategyConfig.Scope) {
      Iterator i = find((ConnectionStrategyConfig.Scope)key);
      // The key is present only when the found iterator differs from a fresh end(); otherwise null
      // is returned.
      if(i.isNot(end())) {
          return i.getValue();
      }
    }
    return null;
  }

  @Override
  public boolean containsKey(Object key) {
    if(key instanceof ConnectionStrategyConfig.Scope) {
      return containsImpl((ConnectionStrategyConfig.Scope)key);
    }
    return false;
  }

  @Override
  public ConnectionStrategyConfig put(ConnectionStrategyConfig.Scope key, ConnectionStrategyConfig value) {
    Iterator i = find(key);
    if(i.isNot(end())) {
      ConnectionStrategyConfig old = i.getValue();
      i.setValue(value);
      return old;
    }
    else {
      putUnchecked(key, value);
      return null;
    }
  }

  @Override
  public ConnectionStrategyConfig remove(Object key) {
    if(key instanceof ConnectionStrategyConfig.Scope) {
      Iterator i = find((ConnectionStrategyConfig.Scope)key);
      if(i.isNot(end())) {
        ConnectionStrategyConfig old = i.getValue();
        // The iterator passed here is known not to be end(), because of the check just above.
        removeUnchecked(i);
        return old;
      }
    }
    return null;
  }

  @Override
  public int size() {
    return sizeImpl();
  }

  @Override
  public boolean isEmpty() {
    return libooklasuiteJNI.ConnectionStrategyMap_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    libooklasuiteJNI.ConnectionStrategyMap_clear(swigCPtr, this);
  }

  @Override
  public java.util.Set<Map.Entry<ConnectionStrategyConfig.Scope, ConnectionStrategyConfig>> entrySet() {
    // The returned HashSet is a snapshot of positions, so adding to or removing from it leaves the
    // native map unchanged. Each entry's getValue and setValue, however, read and write the map
    // through the iterator the entry stores.
    java.util.Set<Map.Entry<ConnectionStrategyConfig.Scope, ConnectionStrategyConfig>> r = new java.util.HashSet<Map.Entry<ConnectionStrategyConfig.Scope, ConnectionStrategyConfig>>();
    
    // Create and transfer entries to a standard set interface.
    
    Iterator i = begin();
    Iterator end = end();
    while(i.isNot(end)) {
      // The anonymous entry does not override equals or hashCode, so the set holds one element per
      // position, compared by identity.
      r.add(new Map.Entry<ConnectionStrategyConfig.Scope, ConnectionStrategyConfig>() {
        private Iterator iterator;

        private Map.Entry<ConnectionStrategyConfig.Scope, ConnectionStrategyConfig> init(Iterator iterator) {
          this.iterator = iterator;
          return this;
        }

        @Override
        public ConnectionStrategyConfig.Scope getKey() {
          return iterator.getKey();
        }

        @Override
        public ConnectionStrategyConfig getValue() {
          return iterator.getValue();
        }

        @Override
        public ConnectionStrategyConfig setValue(ConnectionStrategyConfig v) {
          ConnectionStrategyConfig o = getValue();
          iterator.setValue(v);
          return o;
        }
      }.init(i));
      // Advances by replacing i with a new Iterator; the previous one stays referenced by the
      // entry just added.
      i = i.getNextUnchecked();
    }
    
    return r;
  }
}
