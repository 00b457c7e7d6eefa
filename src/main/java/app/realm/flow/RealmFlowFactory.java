/*
 * Declares the ways to get a Flow that watches a list, results, a single object or the whole realm
 * handle. Most kinds come in pairs: one takes a DynamicRealm (the parameter named dynamicRealm) and one
 * takes a Realm. The "Changes" variants emit io.realm.rx.CollectionChange or ObjectChange wrappers instead of the bare
 * value. Every parameter is marked @Nonnull, so callers must not pass null.
 */
package app.realm.flow;

import io.realm.DynamicRealmObject;
import io.realm.DynamicRealm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Realm;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.Flow;

/** Factory interface for creating Realm flows. */
public interface RealmFlowFactory {
    <T> Flow<RealmList<T>> observeListFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull RealmList<T> list);

    <T> Flow<RealmResults<T>> observeResultsFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull RealmResults<T> results);

    /**
     * Takes no type parameter, because the object is always a DynamicRealmObject. The Realm
     * counterpart binds T to RealmModel, so its Flow keeps the caller's own object type.
     */
    Flow<DynamicRealmObject> observeObjectFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull DynamicRealmObject object);

    <T> Flow<RealmList<T>> observeListFromRealm(
            @Nonnull Realm realm, @Nonnull RealmList<T> list);

    <T> Flow<RealmResults<T>> observeResultsFromRealm(
            @Nonnull Realm realm, @Nonnull RealmResults<T> results);

    <T extends RealmModel> Flow<T> observeObjectFromRealm(
            @Nonnull Realm realm, @Nonnull T object);

    /**
     * Watches the DynamicRealm handle itself rather than any data read from it.
     */
    Flow<DynamicRealm> observeDynamicRealm(@Nonnull DynamicRealm dynamicRealm);

    /**
     * Same as observeDynamicRealm, but for a Realm handle.
     */
    Flow<Realm> observeRealm(@Nonnull Realm realm);

    <T extends RealmModel> Flow<io.realm.rx.ObjectChange<T>> observeObjectChangesFromRealm(
            @Nonnull Realm realm, @Nonnull T object);

    <T> Flow<io.realm.rx.CollectionChange<RealmResults<T>>> observeResultsChangesFromRealm(
            @Nonnull Realm realm, @Nonnull RealmResults<T> results);

    /**
     * Object-change variants wrap values in ObjectChange. Results and list variants use CollectionChange instead.
     */
    Flow<io.realm.rx.ObjectChange<DynamicRealmObject>> observeObjectChangesFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull DynamicRealmObject object);

    <T> Flow<io.realm.rx.CollectionChange<RealmResults<T>>> observeResultsChangesFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull RealmResults<T> results);

    <T> Flow<io.realm.rx.CollectionChange<RealmList<T>>> observeListChangesFromDynamicRealm(
            @Nonnull DynamicRealm dynamicRealm, @Nonnull RealmList<T> list);

    <T> Flow<io.realm.rx.CollectionChange<RealmList<T>>> observeListChangesFromRealm(
            @Nonnull Realm realm, @Nonnull RealmList<T> list);
}
