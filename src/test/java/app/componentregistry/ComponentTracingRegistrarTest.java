/*
 * Tests ComponentTracingRegistrar.processRegistrar, which takes the components of a Firebase
 * ComponentRegistrar and, for each named one, wraps the factory so that creation runs inside a
 * trace section carrying that name. Robolectric's ShadowTrace shows which sections are open and
 * which have finished. One test checks order, creation inside the section and pass-through of
 * unnamed components; the other checks that the section closes when the factory throws.
 */
package app.componentregistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ComponentTracingRegistrarTest {

    @Test
    public void namedComponentsAreBuiltInsideTheirSectionAndUnnamedOnesPassThrough() {
        List<String> sectionsDuringCreate = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("vpn-core")
                .factory(c -> {
                    // Records the sections open while the factory runs, which proves creation
                    // happens inside "vpn-core".
                    sectionsDuringCreate.addAll(ShadowTrace.getCurrentSections());
                    return "made";
                }).build();
        Component<Integer> unnamed = Component.of(Integer.class, 7);
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);

        List<Component<?>> processed = new ComponentTracingRegistrar().processRegistrar(registrar);

        assertEquals(2, processed.size());
        assertEquals("vpn-core", processed.get(0).getName());
        // assertSame shows the unnamed component comes back as the very same object, neither
        // copied nor wrapped.
        assertSame(unnamed, processed.get(1));
        // A null container is acceptable here only because this factory ignores its argument.
        assertEquals("made", processed.get(0).getFactory().create(null));
        assertEquals(Arrays.asList("vpn-core"), sectionsDuringCreate);
        // Once creation returns, no section is open and "vpn-core" is listed among the finished
        // ones.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("vpn-core"));
    }

    @Test
    public void sectionEndsWhenTheFactoryThrows() {
        Component<String> failing = Component.builder(String.class).name("broken")
                .factory(c -> {
                    throw new IllegalStateException("no");
                }).build();
        List<Component<?>> processed = new ComponentTracingRegistrar()
                .processRegistrar(() -> Arrays.asList(failing));

        assertThrows(IllegalStateException.class, () -> processed.get(0).getFactory().create(null));
        // The section is closed even though the factory threw.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
