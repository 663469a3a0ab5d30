/*
 * Holds one music title that Gson parses from JSON and Realm stores as an element of
 * TT_VideoModel.music.
 */
package com.tiktok.video.downloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_tiktok_video_downloader_models_MusicModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class MusicModel extends RealmObject implements com_tiktok_video_downloader_models_MusicModelRealmProxyInterface {

    @SerializedName("title")
    public String title;

    /**
     * Sets the title through the setter so a proxied Realm instance records the default too.
     * Because Gson also uses this constructor, a missing "title" key reads as "" rather than null.
     */
    public MusicModel() {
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
