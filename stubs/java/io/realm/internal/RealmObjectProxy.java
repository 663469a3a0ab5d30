package io.realm.internal;

/** Stand-in for Realm's generated proxy type (see io.realm.Realm); no proxies exist here. */
public interface RealmObjectProxy {
    void b();
}
