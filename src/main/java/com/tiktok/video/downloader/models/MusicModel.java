package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import e.f.f.b0.SerializedName;

import f.d.RealmObject;
import f.d.v0;
import f.d.y0.RealmObjectProxy;

/**
 * Stored Realm object and JSON model. The title starts empty rather than null.
 */
@Keep
public class MusicModel extends RealmObject implements v0 {

    @SerializedName("title")
    public String title;

    public MusicModel() {
        // Proxy instances make this call before the default below is set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).b();
        }
        realmSet$title("");
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
