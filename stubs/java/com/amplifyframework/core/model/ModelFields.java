package com.amplifyframework.core.model;

import java.lang.reflect.Method;

/**
 * Part of the Amplify stand-in (no Amplify class): reads a model field through its getter
 * (userId -> getUserId(), isVpn -> getIsVpn()), null when the model has no such getter.
 */
public final class ModelFields {
    private ModelFields() {
    }

    public static Object read(Object model, String field) {
        String getter = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        try {
            Method method = model.getClass().getMethod(getter);
            return method.invoke(model);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
