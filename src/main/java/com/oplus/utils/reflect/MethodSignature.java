/*
 * Runtime field annotation for RefClass that names parameter types as strings; each is loaded with
 * Class.forName, so a name that can't be loaded leaves the field null.
 */
package com.oplus.utils.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Binds a RefMethod field to the method of the given name whose parameter classes are named in params. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodSignature {
    String name();

    String[] params();
}
