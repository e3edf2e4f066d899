/*
 * Declares a javax.inject scope annotation, retained at runtime for reflection.
 */
package com.dt.fifth.base.common.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

/**
 * The target list restricts use to classes and methods; any other position is a compile error.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ServerScoped {
}
