package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import e.f.f.b0.SerializedName;

import f.d.RealmObject;
import f.d.t0;
import f.d.y0.RealmObjectProxy;

/**
 * Stored Realm object and JSON model. Both fields start as empty strings rather than null.
 */
@Keep
public class AuthorModel extends RealmObject implements t0 {
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    public AuthorModel() {
        // Proxy instances make this call before the defaults below are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).b();
        }
        realmSet$name("");
        realmSet$url("");
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
