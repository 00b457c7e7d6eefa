/*
 * Source-retained type marker carrying a name that defaults to GlideApp; the compiler drops it
 * from class files.
 */
package app.codegen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for Glide processor.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface GlideAppConfig {
    String glideName() default "GlideApp";
}
