/*
 * Implements RealmFlowFactory by passing every call straight to one InternalFlowFactory built in
 * the constructor. No method adds logic, checks or state of its own. Each one forwards its
 * arguments in the same order and returns the delegate's e_2 unchanged. The fourteen interface
 * methods map, in the order they are declared here, onto the delegate methods a through n.
 */
package app.realm.flow;

import io.realm.DynamicRealmObject;
import io.realm.d0_2;
import io.realm.internal.coroutines.InternalFlowFactory;
import io.realm.k2_2;
import io.realm.n2_2;
import io.realm.w2_2;
import io.realm.y1_2;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.e_2;

public class DefaultRealmFlowFactory implements RealmFlowFactory {
    /**
     * The only state. It is created once in the constructor and shared by every observe call.
     */
    private final InternalFlowFactory factory;

    /**
     * The Boolean is handed to InternalFlowFactory unchanged; nothing here reads it.
     */
    public DefaultRealmFlowFactory(Boolean isCoroutinesAvailable) {
        factory = new InternalFlowFactory(isCoroutinesAvailable);
    }

    @Override
    public <T> e_2<k2_2<T>> observeListFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull k2_2<T> list) {
        // The link to a single-letter delegate method is positional. Two delegate methods with
        // matching parameter and return types could be swapped and still compile, so any edit must
        // be checked against InternalFlowFactory.
        return factory.a(dynamicRealm, list);
    }

    @Override
    public <T> e_2<w2_2<T>> observeResultsFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull w2_2<T> results) {
        return factory.b(dynamicRealm,results);
    }

    @Override
    public e_2<DynamicRealmObject> observeObjectFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull DynamicRealmObject object) {
        return factory.c(dynamicRealm,object);
    }

    @Override
    public <T> e_2<k2_2<T>> observeListFromRealm(@Nonnull y1_2 realm, @Nonnull k2_2<T> list) {
        // The y1_2 methods start at d, after the three d0_2 value methods a to c.
        return factory.d(realm,list);
    }

    @Override
    public <T> e_2<w2_2<T>> observeResultsFromRealm(@Nonnull y1_2 realm, @Nonnull w2_2<T> results) {
    return factory.e(realm,results);
    }

    @Override
    public <T extends n2_2> e_2<T> observeObjectFromRealm(@Nonnull y1_2 realm, @Nonnull T object) {
        return factory.f(realm,object);
    }

    @Override
    public e_2<d0_2> observeDynamicRealm(@Nonnull d0_2 dynamicRealm) {
        // g and h watch the realm handles themselves, with no list, results or object argument.
        return factory.g(dynamicRealm);
    }

    @Override
    public e_2<y1_2> observeRealm(@Nonnull y1_2 realm) {
        return factory.h(realm);
    }

    @Override
    public <T extends n2_2> e_2<io.realm.rx.b_2<T>> observeObjectChangesFromRealm(@Nonnull y1_2 realm, @Nonnull T object) {
        // From i onward the delegates return change wrappers from io.realm.rx rather than bare
        // values.
        return factory.i(realm,object);
    }

    @Override
    public <T> e_2<io.realm.rx.a_2<w2_2<T>>> observeResultsChangesFromRealm(@Nonnull y1_2 realm, @Nonnull w2_2<T> results) {
        return factory.j(realm, results);
    }

    @Override
    public e_2<io.realm.rx.b_2<DynamicRealmObject>> observeObjectChangesFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull DynamicRealmObject object) {
        // k is the only change method here for a single DynamicRealmObject.
        return factory.k(dynamicRealm,object);
    }

    @Override
    public <T> e_2<io.realm.rx.a_2<w2_2<T>>> observeResultsChangesFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull w2_2<T> results) {
        return factory.l(dynamicRealm,results);
    }

    @Override
    public <T> e_2<io.realm.rx.a_2<k2_2<T>>> observeListChangesFromDynamicRealm(@Nonnull d0_2 dynamicRealm, @Nonnull k2_2<T> list) {
        return factory.m(dynamicRealm,list);
    }

    @Override
    public <T> e_2<io.realm.rx.a_2<k2_2<T>>> observeListChangesFromRealm(@Nonnull y1_2 realm, @Nonnull k2_2<T> list) {
        // n is the last delegate letter and pairs with the last interface method.
        return factory.n(realm,list);
    }

}
