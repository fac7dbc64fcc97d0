package com.dranenor.speedtestengine.reporting.models;

/**
 * A report model that names the Android class its values were read from (written under the JSON
 * key "class").
 */
public interface CellIdentityModel {
    String getSourceClass();

    /**
     * Builders of such models take the source class as a Class and keep its name.
     */
    abstract class Builder<B extends Builder<B>> {
        public abstract B setSourceClass(String sourceClass);

        public B setSourceClass(Class<?> sourceClass) {
            return setSourceClass(sourceClass.getName());
        }
    }
}
