/*
 * Declares the ways to get an e_2 that watches a list, results, a single object or the whole realm
 * handle. Most kinds come in pairs: one takes a d0_2 (the parameter named dynamicRealm) and one
 * takes a y1_2. The "Changes" variants emit io.realm.rx.a_2 or b_2 wrappers instead of the bare
 * value. Every parameter is marked @Nonnull, so callers must not pass null.
 */
package app.realm.flow;

import io.realm.DynamicRealmObject;
import io.realm.d0_2;
import io.realm.k2_2;
import io.realm.n2_2;
import io.realm.w2_2;
import io.realm.y1_2;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.e_2;

/** Factory interface for creating Realm flows. */
public interface RealmFlowFactory {
    <T> e_2<k2_2<T>> observeListFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull k2_2<T> list);

    <T> e_2<w2_2<T>> observeResultsFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull w2_2<T> results);

    /**
     * Takes no type parameter, because the object is always a DynamicRealmObject. The y1_2
     * counterpart binds T to n2_2, so its e_2 keeps the caller's own object type.
     */
    e_2<DynamicRealmObject> observeObjectFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull DynamicRealmObject object);

    <T> e_2<k2_2<T>> observeListFromRealm(
            @Nonnull y1_2 realm, @Nonnull k2_2<T> list);

    <T> e_2<w2_2<T>> observeResultsFromRealm(
            @Nonnull y1_2 realm, @Nonnull w2_2<T> results);

    <T extends n2_2> e_2<T> observeObjectFromRealm(
            @Nonnull y1_2 realm, @Nonnull T object);

    /**
     * Watches the d0_2 handle itself rather than any data read from it.
     */
    e_2<d0_2> observeDynamicRealm(@Nonnull d0_2 dynamicRealm);

    /**
     * Same as observeDynamicRealm, but for a y1_2 handle.
     */
    e_2<y1_2> observeRealm(@Nonnull y1_2 realm);

    <T extends n2_2> e_2<io.realm.rx.b_2<T>> observeObjectChangesFromRealm(
            @Nonnull y1_2 realm, @Nonnull T object);

    <T> e_2<io.realm.rx.a_2<w2_2<T>>> observeResultsChangesFromRealm(
            @Nonnull y1_2 realm, @Nonnull w2_2<T> results);

    /**
     * Object-change variants wrap values in b_2. Results and list variants use a_2 instead.
     */
    e_2<io.realm.rx.b_2<DynamicRealmObject>> observeObjectChangesFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull DynamicRealmObject object);

    <T> e_2<io.realm.rx.a_2<w2_2<T>>> observeResultsChangesFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull w2_2<T> results);

    <T> e_2<io.realm.rx.a_2<k2_2<T>>> observeListChangesFromDynamicRealm(
            @Nonnull d0_2 dynamicRealm, @Nonnull k2_2<T> list);

    <T> e_2<io.realm.rx.a_2<k2_2<T>>> observeListChangesFromRealm(
            @Nonnull y1_2 realm, @Nonnull k2_2<T> list);
}
