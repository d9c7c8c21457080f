/*
 * load finds the target by name, returning null if it is absent, then binds each static RefMethod
 * field of the mirror to the method find picks. find tries MethodName, then MethodSignature, then
 * the first declared method named like the field.
 */
package com.oplus.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Binds the static RefMethod fields of a mirror class to the methods of the same name of a target
 * class. A field whose method the target lacks stays null.
 */
public final class RefClass {
    private RefClass() {
    }

    public static Class<?> load(Class<?> mirror, String targetClassName) {
        Class<?> target;
        try {
            target = Class.forName(targetClassName);
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Field field : mirror.getDeclaredFields()) {
            // Instance fields and other types, subclasses of RefMethod included, are skipped; any
            // RefMethod<T> matches because generics are erased.
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RefMethod.class) {
                continue;
            }
            Method method = find(target, field);
            // A method that isn't found leaves the field as it was, so loading again doesn't clear
            // an earlier binding.
            if (method != null) {
                try {
                    field.setAccessible(true);
                    field.set(null, new RefMethod<>(method));
                } catch (ReflectiveOperationException ignored) {
                    // the field stays null, as for a missing method
                }
            }
        }
        return target;
    }

    private static Method find(Class<?> target, Field field) {
        try {
            MethodName byName = field.getAnnotation(MethodName.class);
            if (byName != null) {
                return target.getDeclaredMethod(field.getName(), byName.params());
            }
            MethodSignature bySignature = field.getAnnotation(MethodSignature.class);
            if (bySignature != null) {
                String[] names = bySignature.params();
                Class<?>[] params = new Class<?>[names.length];
                for (int i = 0; i < names.length; i++) {
                    params[i] = Class.forName(names[i]);
                }
                return target.getDeclaredMethod(bySignature.name(), params);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        // Only the target's own methods count, not inherited ones; among overloads the pick
        // follows the unspecified order of getDeclaredMethods.
        for (Method method : target.getDeclaredMethods()) {
            if (method.getName().equals(field.getName())) {
                return method;
            }
        }
        return null;
    }
}
