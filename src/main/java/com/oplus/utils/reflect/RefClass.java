package com.oplus.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Binds the static RefMethod fields of a mirror class to the methods of a target class that have the
 * fields' names. A method that is not found leaves its field null.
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
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RefMethod.class) {
                continue;
            }
            Method method = findMethod(target, field);
            if (method == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(null, new RefMethod<>(method));
            } catch (IllegalAccessException e) {
                // the field stays null
            }
        }
        return target;
    }

    private static Method findMethod(Class<?> target, Field field) {
        MethodName byTypes = field.getAnnotation(MethodName.class);
        MethodSignature bySignature = field.getAnnotation(MethodSignature.class);
        String name = bySignature != null ? bySignature.name() : field.getName();
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && (byTypes == null
                        || Arrays.equals(method.getParameterTypes(), byTypes.params()))
                        && (bySignature == null || Arrays.equals(typeNames(method), bySignature.params()))) {
                    return method;
                }
            }
        }
        return null;
    }

    private static String[] typeNames(Method method) {
        Class<?>[] types = method.getParameterTypes();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].getName();
        }
        return names;
    }
}
