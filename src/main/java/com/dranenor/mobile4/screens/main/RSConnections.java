/*
 * Immutable holder of three flags whose static factories each build an RSConnectionsValue. copy()
 * builds a new one with the same flags.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Copyable;

public abstract class RSConnections implements Copyable<RSConnections> {
   @VisibleForTesting
   public static RSConnections of(boolean singleConnectionMode, boolean systemCausedConnectionMode) {
      return new RSConnectionsValue(singleConnectionMode, systemCausedConnectionMode, true);
   }

   public static RSConnections ofInitialized(boolean singleConnectionMode) {
      return of(singleConnectionMode, true);
   }

   public static RSConnections defaults() {
      return new RSConnectionsValue(false, true, false);
   }

   /**
    * The second argument is systemCausedConnectionMode, not initialized. For example,
    * ofNotInitialized(true) gives single true, systemCaused false and initialized true. Only
    * defaults() yields initialized false.
    */
   public static RSConnections ofNotInitialized(boolean singleConnectionMode) {
      return of(singleConnectionMode, false);
   }

   @Override
   public RSConnections copy() {
      return new RSConnectionsValue(this.isSingleConnectionMode(), this.isSystemCausedConnectionMode(), this.isInitialized());
   }

   public abstract boolean isInitialized();

   public abstract boolean isSingleConnectionMode();

   public abstract boolean isSystemCausedConnectionMode();
}
