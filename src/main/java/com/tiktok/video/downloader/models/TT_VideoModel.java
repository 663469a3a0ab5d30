/*
 * Describes one video record that is both the Gson target for the video-info replies of ApiService
 * and a Realm object persisted on the device. Fields marked @SerializedName map JSON keys, often
 * under different Java names. The rest (selection, MP3 flag, local paths, title, time and size)
 * have no JSON key and are filled in by app code. The constructor gives each String field an empty
 * default and the author a fresh AuthorModel. Most fields are read and written through
 * realmGet$/realmSet$ accessors, so a Realm proxy subclass can intercept them.
 */
package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_tiktok_video_downloader_models_TT_VideoModelRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@Keep
public class TT_VideoModel extends RealmObject implements com_tiktok_video_downloader_models_TT_VideoModelRealmProxyInterface {
    /**
     * Has no realmGet$/realmSet$ pair and is assigned directly in the constructor, unlike the
     * other fields.
     */
    public boolean isSelected;
    /**
     * No JSON key; the constructor sets it to false through realmSet$isMP3.
     */
    public boolean isMP3;
    public String local_url_video;
    public String title;
    /**
     * time and size have no JSON key, so only app code fills them after the constructor's empty
     * defaults.
     */
    public String time;
    public String size;

    @SerializedName("itemId")
    public String itemId;

    /**
     * Has no accessor pair and no constructor default, so it stays null unless the reply JSON
     * contains an "error" object.
     */
    @SerializedName("error")
    public ErrorModel error;

    @SerializedName("signed")
    public String signed;

    /**
     * Like the other counts, kept as the string the JSON supplies, so arithmetic needs parsing
     * first. An absent key leaves "".
     */
    @SerializedName("like_count")
    public String like_count;

    @SerializedName("share_count")
    public String share_count;

    @SerializedName("comment_count")
    public String comment_count;

    @SerializedName("play_count")
    public String play_count;

    @SerializedName("duration")
    public String duration;

    /**
     * Remote music URL from JSON; music_link_local below is its device-side counterpart and has no
     * JSON key.
     */
    @SerializedName("music_link")
    public String music_link;

    public String music_link_local;

    /**
     * Gson replaces this when the JSON has an "author" object; otherwise it keeps the empty
     * AuthorModel the constructor created.
     */
    @SerializedName("author")
    public AuthorModel author;

    /**
     * The Java name differs from the JSON key "watermark_link". As the Realm primary key, its
     * value must be unique among stored records. Depending on the write call used, Realm either
     * rejects or overwrites a second record with the same value, and that includes the "" default.
     */
    @SerializedName("watermark_link")
    @PrimaryKey
    public String url_video;

    /**
     * Filled from the JSON key "author_cover_link", not from a key named cover_link.
     */
    @SerializedName("author_cover_link")
    public String cover_link;

    @SerializedName("origin_cover")
    public String origin_cover;

    /**
     * Filled from the JSON key "text".
     */
    @SerializedName("text")
    public String description;

    @SerializedName("author_unique_id")
    public String author_unique_id;

    @SerializedName("create_time")
    public String create_time;

    @SerializedName("author_nickname")
    public String author_nickname;

    @SerializedName("author_id")
    public String author_id;

    /**
     * Has no constructor default, so it is null unless the JSON supplies a "music" array of
     * MusicModel objects.
     */
    @SerializedName("music")
    public RealmList<MusicModel> music;

    @SerializedName("aweme_link")
    public String aweme_link;

    /**
     * A Realm list of plain strings, also left null by the constructor when the JSON has no
     * "thumbnails" array.
     */
    @SerializedName("thumbnails")
    public RealmList<String> thumbnails;

    /**
     * Filled from the JSON key "no_watermark_link".
     */
    @SerializedName("no_watermark_link")
    public String video_without_watermark_url;

    /**
     * Gson calls this no-argument constructor too, so any key absent from the JSON keeps the
     * default set here instead of null. The music, thumbnails and error fields get no default.
     */
    public TT_VideoModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).b();
        }
        realmSet$author(new AuthorModel());
        realmSet$local_url_video("");
        realmSet$title("");
        realmSet$size("");
        realmSet$time("");
        realmSet$url_video("");
        realmSet$itemId("");
        realmSet$aweme_link("");
        realmSet$music_link("");
        realmSet$video_without_watermark_url("");
        realmSet$cover_link("");
        realmSet$description("");
        realmSet$create_time("");
        realmSet$duration("");
        realmSet$author_unique_id("");
        realmSet$author_nickname("");
        realmSet$author_id("");
        realmSet$comment_count("");
        realmSet$play_count("");
        realmSet$share_count("");
        realmSet$like_count("");
        realmSet$origin_cover("");
        realmSet$signed("");
        realmSet$music_link_local("");
        realmSet$isMP3(false);
        isSelected = false;
    }

    /**
     * Each realmGet$ below only returns its backing field. A Realm proxy subclass overrides these
     * accessors to read from the database instead.
     */
    @Override
    public AuthorModel realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$author_id() {
        return author_id;
    }

    @Override
    public String realmGet$author_nickname() {
        return author_nickname;
    }

    @Override
    public String realmGet$author_unique_id() {
        return author_unique_id;
    }

    @Override
    public String realmGet$aweme_link() {
        return aweme_link;
    }

    @Override
    public String realmGet$comment_count() {
        return comment_count;
    }

    @Override
    public String realmGet$cover_link() {
        return cover_link;
    }

    @Override
    public String realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public boolean realmGet$isMP3() {
        return isMP3;
    }

    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$like_count() {
        return like_count;
    }

    @Override
    public String realmGet$local_url_video() {
        return local_url_video;
    }

    /**
     * Returns a raw RealmList, so the MusicModel element type is not checked at compile time.
     */
    @Override
    public RealmList realmGet$music() {
        return music;
    }

    @Override
    public String realmGet$music_link() {
        return music_link;
    }

    @Override
    public String realmGet$music_link_local() {
        return music_link_local;
    }

    @Override
    public String realmGet$origin_cover() {
        return origin_cover;
    }

    @Override
    public String realmGet$play_count() {
        return play_count;
    }

    @Override
    public String realmGet$share_count() {
        return share_count;
    }

    @Override
    public String realmGet$signed() {
        return signed;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public RealmList realmGet$thumbnails() {
        return thumbnails;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url_video() {
        return url_video;
    }

    @Override
    public String realmGet$video_without_watermark_url() {
        return video_without_watermark_url;
    }

    /**
     * Each realmSet$ below only assigns its backing field. The constructor calls them rather than
     * assigning directly, so a proxy override also sees the defaults.
     */
    public void realmSet$author(AuthorModel author) {
        this.author = author;
    }

    public void realmSet$author_id(String author_id) {
        this.author_id = author_id;
    }

    public void realmSet$author_nickname(String author_nickname) {
        this.author_nickname = author_nickname;
    }

    public void realmSet$author_unique_id(String author_unique_id) {
        this.author_unique_id = author_unique_id;
    }

    public void realmSet$aweme_link(String aweme_link) {
        this.aweme_link = aweme_link;
    }

    public void realmSet$comment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void realmSet$cover_link(String cover_link) {
        this.cover_link = cover_link;
    }

    public void realmSet$create_time(String create_time) {
        this.create_time = create_time;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    public void realmSet$isMP3(boolean isMP3) {
        this.isMP3 = isMP3;
    }

    public void realmSet$itemId(String itemId) {
        this.itemId = itemId;
    }

    public void realmSet$like_count(String like_count) {
        this.like_count = like_count;
    }

    public void realmSet$local_url_video(String local_url_video) {
        this.local_url_video = local_url_video;
    }

    /**
     * Takes a raw RealmList, so the compiler does not check that its elements are MusicModel.
     */
    public void realmSet$music(RealmList music) {
        this.music = music;
    }

    public void realmSet$music_link(String music_link) {
        this.music_link = music_link;
    }

    public void realmSet$music_link_local(String music_link_local) {
        this.music_link_local = music_link_local;
    }

    public void realmSet$origin_cover(String origin_cover) {
        this.origin_cover = origin_cover;
    }

    public void realmSet$play_count(String play_count) {
        this.play_count = play_count;
    }

    public void realmSet$share_count(String share_count) {
        this.share_count = share_count;
    }

    public void realmSet$signed(String signed) {
        this.signed = signed;
    }

    public void realmSet$size(String size) {
        this.size = size;
    }

    /**
     * Raw RealmList parameter; the compiler does not check that its elements are strings.
     */
    public void realmSet$thumbnails(RealmList thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void realmSet$time(String time) {
        this.time = time;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$url_video(String url_video) {
        this.url_video = url_video;
    }

    public void realmSet$video_without_watermark_url(String video_without_watermark_url) {
        this.video_without_watermark_url = video_without_watermark_url;
    }
}
