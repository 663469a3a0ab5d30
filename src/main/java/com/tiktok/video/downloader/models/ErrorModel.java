package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import e.f.f.b0.SerializedName;

/**
 * Both fields start as empty strings rather than null.
 */
@Keep
public class ErrorModel {
    @SerializedName("code")
    public String code = "";
    @SerializedName("message")
    public String message = "";
}
