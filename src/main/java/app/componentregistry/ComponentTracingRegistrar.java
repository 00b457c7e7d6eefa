/*
 * Wraps each named component from a registrar so that building it runs inside a trace section
 * labelled with the component's name. Components whose name is null pass through untouched, and
 * the returned list keeps the registrar's order.
 */
package app.componentregistry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentTracingRegistrar implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar initial) {
        final List<Component<?>> list = new ArrayList<>();
        for (Component<?> component : initial.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                // A final copy is needed because the lambda cannot capture component, which is
                // reassigned on the next line.
                final Component original = component;
                component = original.withFactory(
                        (container) -> createTracedComponent(name, original, container));
            }
            list.add(component);
        }
        return list;
    }

    // Creates the component inside a trace section named after it
    private static Object createTracedComponent(String name, Component component, ComponentContainer container) {
        try {
            ComponentTrace.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            // Ending in finally keeps sections balanced even when the factory throws.
            ComponentTrace.endSection();
        }
    }
}
