/*
 * Holds extra string attributes of one trending video, parsed by Gson from the "additional"
 * object; each defaults to "" when its key is missing.
 */
package com.tiktok.video.downloader.models.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdditionalTrendModel {
    @SerializedName("author_avatar_aiso")
    public String author_avatar_aiso = "";
    @SerializedName("video_aiso")
    public String video_aiso = "";
    @SerializedName("video_region")
    public String video_region = "";
    @SerializedName("file_hash")
    public String file_hash = "";
    @SerializedName("file_cs")
    public String file_cs = "";
}
