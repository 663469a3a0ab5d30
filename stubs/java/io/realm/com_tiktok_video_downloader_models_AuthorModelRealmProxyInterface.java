package io.realm;

/** Stand-in for Realm's generated accessor interface of AuthorModel (see Realm). */
public interface com_tiktok_video_downloader_models_AuthorModelRealmProxyInterface {
    String realmGet$name();

    String realmGet$url();
}
