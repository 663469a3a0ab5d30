package app.video.downloader.core.playback;

import android.media.MediaPlayer;

/** Holds the one player the app plays sounds with. */
public class PlaybackManager {
    public static MediaPlayer player;
    private static MediaPlayer previous;

    /** Called before each use of player: releases a player that another has since replaced. */
    public static void prepare() {
        if (previous != null && previous != player) {
            previous.release();
        }
        previous = player;
    }
}
