/*
 * Holds descriptive and statistics fields for one trending video, parsed by Gson from the "info"
 * object of a TrendVideoModel. Every field is a String that defaults to "", so a missing key reads
 * as empty rather than null. Values such as the counts, duration and create time stay text and
 * need parsing before any arithmetic or date handling.
 */
package com.tiktok.video.downloader.models.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class InfoTrendModel {
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("author_avatar")
    public String author_avatar = "";
    @SerializedName("author_nickname")
    public String author_nickname = "";
    @SerializedName("author_unique_id")
    public String author_unique_id = "";
    @SerializedName("author_id")
    public String author_id = "";
    @SerializedName("video_avatar")
    public String video_avatar = "";
    @SerializedName("video_duration")
    public String video_duration = "";
    @SerializedName("video_create_time")
    public String video_create_time = "";
    @SerializedName("signed")
    public String signed = "";
    @SerializedName("share_url")
    public String share_url = "";
    @SerializedName("comment_count")
    public String comment_count = "";
    @SerializedName("play_count")
    public String play_count = "";
    @SerializedName("share_count")
    public String share_count = "";
    /**
     * Kept as text like the other counts here; an absent key leaves "".
     */
    @SerializedName("digg_count")
    public String digg_count = "";
    @SerializedName("origin_cover")
    public String origin_cover = "";
    @SerializedName("music_link")
    public String music_link = "";
}
