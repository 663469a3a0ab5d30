package io.realm;

/** Stand-in for Realm's generated accessor interface of AuthorModel (see Realm). */
public interface t0 {
    String realmGet$name();

    String realmGet$url();
}
