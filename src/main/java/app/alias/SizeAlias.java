/*
 * Marks a parameter or method return as the native size_t alias, kept at runtime through its
 * AliasAnnotation meta-annotation.
 */
package app.alias;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jnr.ffi.TypeAlias;

import app.annotation.AliasAnnotation;

@AliasAnnotation(alias = TypeAlias.size_t)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface SizeAlias {
}
