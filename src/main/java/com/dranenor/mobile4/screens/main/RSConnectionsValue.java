/*
 * Holds the three flags behind RSConnections, with equals, hashCode and toString based on their
 * values.
 */
package com.dranenor.mobile4.screens.main;

final class RSConnectionsValue extends RSConnections {
   private final boolean singleConnectionMode;
   private final boolean systemCausedConnectionMode;
   private final boolean initialized;

   RSConnectionsValue(boolean singleConnectionMode, boolean systemCausedConnectionMode, boolean initialized) {
      this.singleConnectionMode = singleConnectionMode;
      this.systemCausedConnectionMode = systemCausedConnectionMode;
      this.initialized = initialized;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Any RSConnections is compared through its three getters, not only another
         // RSConnectionsValue.
         if (other instanceof RSConnections) {
            RSConnections connections = (RSConnections)other;
            if (this.singleConnectionMode == connections.isSingleConnectionMode() && this.systemCausedConnectionMode == connections.isSystemCausedConnectionMode() && this.initialized == connections.isInitialized()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public boolean isInitialized() {
      return this.initialized;
   }

   @Override
   public boolean isSingleConnectionMode() {
      return this.singleConnectionMode;
   }

   @Override
   public int hashCode() {
      // Each flag becomes 1231 for true or 1237 for false. The three are folded together with xor
      // and multiplication by 1000003, wrapping on int overflow. Equal flags give equal hashes,
      // which keeps hashCode consistent with equals.
      return (((this.singleConnectionMode ? 1231 : 1237) ^ 1000003) * 1000003 ^ (this.systemCausedConnectionMode ? 1231 : 1237)) * 1000003 ^ (this.initialized ? 1231 : 1237);
   }

   @Override
   public boolean isSystemCausedConnectionMode() {
      return this.systemCausedConnectionMode;
   }

   @Override
   public String toString() {
      // For example, defaults() prints RSConnections{singleConnectionMode=false,
      // systemCausedConnectionMode=true, initialized=false}.
      return "RSConnections{singleConnectionMode=" + this.singleConnectionMode + ", systemCausedConnectionMode=" + this.systemCausedConnectionMode + ", initialized=" + this.initialized + "}";
   }
}
