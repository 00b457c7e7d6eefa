/*
 * Trace sections for component creation, over Android's own trace calls; each beginSection must be
 * paired with one endSection on the same thread.
 */
package app.componentregistry;

import android.os.Trace;

public final class ComponentTrace {

    private ComponentTrace() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
