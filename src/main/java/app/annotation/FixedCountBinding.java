/*
 * Run-time annotation needing an int fixedCount; without @Target it fits most declarations.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FixedCountBinding {
    int fixedCount();
}
