/*
 * Runtime-retained field annotation read by RefClass; it wins over MethodSignature when a field
 * carries both.
 */
package com.oplus.utils.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Picks the overload a RefMethod field binds to by its parameter classes; the field name is the method name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodName {
    Class<?>[] params();
}
