/*
 * Holds an author name and URL, which Gson reads from JSON and Realm persists as the object linked
 * from TT_VideoModel.author.
 */
package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_tiktok_video_downloader_models_AuthorModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class AuthorModel extends RealmObject implements com_tiktok_video_downloader_models_AuthorModelRealmProxyInterface {
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    /**
     * Sets both fields to empty strings through the setters, so that a Realm proxy subclass routes
     * the writes to storage. Gson builds instances with this no-argument constructor, so a key
     * missing from the JSON leaves "" in place of null.
     */
    public AuthorModel() {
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
