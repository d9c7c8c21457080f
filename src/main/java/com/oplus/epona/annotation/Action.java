package com.oplus.epona.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a provider method that answers one Epona action. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Action {
}
