/*
 * Declares one method for supplying a PerformanceDirectoryConfig that may be absent.
 */
package com.dranenor.commoncardsframework.compareResults

public interface PerformanceDirectoryConfigProvider {
    /**
     * Callers must handle a null result.
     */
    public fun config(): PerformanceDirectoryConfig?

}
