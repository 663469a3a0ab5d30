/*
 * Saves each new non-empty Firebase messaging token into the shared settings under KEY_TOK_POST,
 * writing it synchronously with commit().
 */
package com.tiktok.video.downloader.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.core.SettingsStore;

public class FcmServiceHelper extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        if(token.isEmpty()){
            return;
        }
        SettingsStore.instance.editor.putString("KEY_TOK_POST",token).commit();
    }
}
