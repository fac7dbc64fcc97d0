/*
 * Returns the generated adapter factory that NetworkModule.gson registers.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.TypeAdapterFactory;

public abstract class O2GsonTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_O2GsonTypeAdapterFactory();
    }
}
