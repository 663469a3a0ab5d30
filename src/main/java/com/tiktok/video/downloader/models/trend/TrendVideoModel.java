/*
 * Describes one element of the list returned by getListTrendingVideo. The link and id strings
 * default to "", while the nested info and additional objects stay null when the JSON omits them.
 */
package com.tiktok.video.downloader.models.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TrendVideoModel {

    @SerializedName("aweme_link")
    public String aweme_link = "";
    @SerializedName("aweme_id")
    public String aweme_id = "";
    @SerializedName("no_watermark_link")
    public String no_watermark_link = "";
    @SerializedName("music_link")
    public String music_link = "";
    @SerializedName("info")
    public InfoTrendModel info;
    @SerializedName("additional")
    public AdditionalTrendModel additional;
}
