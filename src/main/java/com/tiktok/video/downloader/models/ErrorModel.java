/*
 * Error code and message parsed by Gson, both defaulting to empty strings when missing.
 */
package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ErrorModel {
    @SerializedName("code")
    public String code = "";
    @SerializedName("message")
    public String message = "";
}
