/*
 * Method-only annotation, readable by reflection at run time; leaving out convention selects
 * jnr-ffi's CallingConvention.DEFAULT, so only methods needing another convention must set it.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jnr.ffi.CallingConvention;

/**
 * Specifies the calling convention that should be used for a method.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConventionMethod {
    CallingConvention convention() default CallingConvention.DEFAULT;
}
