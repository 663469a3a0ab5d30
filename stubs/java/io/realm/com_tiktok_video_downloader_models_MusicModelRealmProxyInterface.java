package io.realm;

/** Stand-in for Realm's generated accessor interface of MusicModel (see Realm). */
public interface com_tiktok_video_downloader_models_MusicModelRealmProxyInterface {
    String realmGet$title();
}
