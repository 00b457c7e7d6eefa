/*
 * Meta-annotation holding one required jnr-ffi TypeAlias; NativeTypeMapping.typeAliases maps such
 * an alias to a NativeType and yields null for aliases it lacks.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jnr.ffi.TypeAlias;

/**
 * Specifies an alias type, e.g. u_int32_t, that maps to a concrete native type.
 */
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AliasAnnotation {
    TypeAlias alias();
}
