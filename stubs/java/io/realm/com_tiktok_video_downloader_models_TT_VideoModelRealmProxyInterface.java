package io.realm;

import com.tiktok.video.downloader.models.AuthorModel;

/** Stand-in for Realm's generated accessor interface of TT_VideoModel (see Realm). */
public interface com_tiktok_video_downloader_models_TT_VideoModelRealmProxyInterface {
    /**
     * Only getters here; Realm's generated interface also declares a realmSet$ setter for each
     * field.
     */
    AuthorModel realmGet$author();
    String realmGet$author_id();
    String realmGet$author_nickname();
    String realmGet$author_unique_id();
    String realmGet$aweme_link();
    String realmGet$comment_count();
    String realmGet$cover_link();
    String realmGet$create_time();
    String realmGet$description();
    String realmGet$duration();
    boolean realmGet$isMP3();
    String realmGet$itemId();
    String realmGet$like_count();
    String realmGet$local_url_video();
    RealmList realmGet$music();
    String realmGet$music_link();
    String realmGet$music_link_local();
    String realmGet$origin_cover();
    String realmGet$play_count();
    String realmGet$share_count();
    String realmGet$signed();
    String realmGet$size();
    RealmList realmGet$thumbnails();
    String realmGet$time();
    String realmGet$title();
    String realmGet$url_video();
    String realmGet$video_without_watermark_url();
}
