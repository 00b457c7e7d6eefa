/*
 * Implements RealmFlowFactory by passing every call straight to one InternalFlowFactory built in
 * the constructor. No method adds logic, checks or state of its own. Each one forwards its
 * arguments in the same order and returns the delegate's Flow unchanged. Each of the fourteen interface
 * methods reaches the from or changesetFrom overload for its own argument types.
 */
package app.realm.flow;

import io.realm.DynamicRealmObject;
import io.realm.DynamicRealm;
import io.realm.internal.coroutines.InternalFlowFactory;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Realm;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.Flow;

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
    public <T> Flow<RealmList<T>> observeListFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull RealmList<T> list) {
        return factory.from(dynamicRealm, list);
    }

    @Override
    public <T> Flow<RealmResults<T>> observeResultsFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull RealmResults<T> results) {
        return factory.from(dynamicRealm,results);
    }

    @Override
    public Flow<DynamicRealmObject> observeObjectFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull DynamicRealmObject object) {
        return factory.from(dynamicRealm,object);
    }

    @Override
    public <T> Flow<RealmList<T>> observeListFromRealm(@Nonnull Realm realm, @Nonnull RealmList<T> list) {
        return factory.from(realm,list);
    }

    @Override
    public <T> Flow<RealmResults<T>> observeResultsFromRealm(@Nonnull Realm realm, @Nonnull RealmResults<T> results) {
    return factory.from(realm,results);
    }

    @Override
    public <T extends RealmModel> Flow<T> observeObjectFromRealm(@Nonnull Realm realm, @Nonnull T object) {
        return factory.from(realm,object);
    }

    @Override
    public Flow<DynamicRealm> observeDynamicRealm(@Nonnull DynamicRealm dynamicRealm) {
        // These two watch the realm handles themselves, with no list, results or object argument.
        return factory.from(dynamicRealm);
    }

    @Override
    public Flow<Realm> observeRealm(@Nonnull Realm realm) {
        return factory.from(realm);
    }

    @Override
    public <T extends RealmModel> Flow<io.realm.rx.ObjectChange<T>> observeObjectChangesFromRealm(@Nonnull Realm realm, @Nonnull T object) {
        // The changesetFrom delegates return change wrappers from io.realm.rx rather than bare
        // values.
        return factory.changesetFrom(realm,object);
    }

    @Override
    public <T> Flow<io.realm.rx.CollectionChange<RealmResults<T>>> observeResultsChangesFromRealm(@Nonnull Realm realm, @Nonnull RealmResults<T> results) {
        return factory.changesetFrom(realm, results);
    }

    @Override
    public Flow<io.realm.rx.ObjectChange<DynamicRealmObject>> observeObjectChangesFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull DynamicRealmObject object) {
        return factory.changesetFrom(dynamicRealm,object);
    }

    @Override
    public <T> Flow<io.realm.rx.CollectionChange<RealmResults<T>>> observeResultsChangesFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull RealmResults<T> results) {
        return factory.changesetFrom(dynamicRealm,results);
    }

    @Override
    public <T> Flow<io.realm.rx.CollectionChange<RealmList<T>>> observeListChangesFromDynamicRealm(@Nonnull DynamicRealm dynamicRealm, @Nonnull RealmList<T> list) {
        return factory.changesetFrom(dynamicRealm,list);
    }

    @Override
    public <T> Flow<io.realm.rx.CollectionChange<RealmList<T>>> observeListChangesFromRealm(@Nonnull Realm realm, @Nonnull RealmList<T> list) {
        return factory.changesetFrom(realm,list);
    }

}
