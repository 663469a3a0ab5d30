package io.realm;

/** Stand-in for Realm's generated accessor interface of MusicModel (see Realm). */
public interface v0 {
    String realmGet$title();
}
