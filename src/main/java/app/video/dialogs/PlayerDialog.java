/*
 * Plays the media file at the model's music_link_local path in a dialog with a seek bar, a
 * play/pause button, a title and a position readout. The constructor fills the texts from the
 * model, replaces the shared PlaybackManager.player with a new MediaPlayer for that file and
 * starts it, then calls updateProgress, which reposts itself every 500 ms through progressUpdater.
 * Dragging the seek bar seeks the shared player, the button toggles it, and dismiss stops the
 * updates and the player. Reads of the shared player come right after PlaybackManager.prepare()
 * and behind a null check.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;

import app.video.downloader.core.playback.PlaybackManager;

public class PlayerDialog extends AlertDialog implements View.OnClickListener {

    public SeekBar seekBar;
    public ImageView playPauseButton;
    public TextView titleView;
    public TextView descriptionView;
    public TextView positionView;

    /**
     * True only while the user drags the thumb, so the progress changes that updateProgress makes
     * do not trigger a seek.
     */
    public boolean isSeeking = false;


    public PlayerDialog(Context context, TT_VideoModel currentFile) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.player_app_view_dialog, null);
        seekBar = contentView.findViewById(R.id.seek_bar);
        playPauseButton = contentView.findViewById(R.id.iv_stop_play);
        titleView = contentView.findViewById(R.id.item_title);
        descriptionView = contentView.findViewById(R.id.tv_description);
        positionView = contentView.findViewById(R.id.tv_current_position);
        playPauseButton.setOnClickListener(this);
        contentView.findViewById(R.id.item_view_close).setOnClickListener(this);

        String description = currentFile.realmGet$description();
        if (description == null || description.isEmpty()) {
            description = "...";
        }

        titleView.setText(description);

        String nickName = currentFile.realmGet$author_nickname();
        // Without a nickname, descriptionView keeps the text from its layout.
        if (nickName != null && !nickName.isEmpty()) {
            descriptionView.setText(nickName);
        }


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (isSeeking) {
                    PlaybackManager.prepare();

                    // Progress is in milliseconds, because updateProgress sets the maximum to the
                    // duration and the progress to the position.
                    if (PlaybackManager.player != null)
                        PlaybackManager.player.seekTo(seekBar.getProgress());

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
            }
        });

        String video_url = currentFile.realmGet$music_link_local();
        if (video_url != null && !video_url.isEmpty()) {

            Log.d("videoFile_URL", "music_link_local" + video_url);

            Uri selectedUri = null;
            try {
                selectedUri = Uri.parse(video_url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("videoFile_URL", "music_link_local uri" + selectedUri.getPath());


            PlaybackManager.prepare();

            MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    playPauseButton.setImageResource(R.drawable.ic_play_circle);
                }
            };

            // A player still playing from an earlier dialog is stopped before its reference is
            // replaced.
            if (PlaybackManager.player != null && PlaybackManager.player.isPlaying())
                PlaybackManager.player.stop();
            // create a MediaPlayer instance for the given resource
            PlaybackManager.player = MediaPlayer.create(context, selectedUri);
            // check if the media player was successfully created
            if (PlaybackManager.player != null) {
                // add an onCompletionListener
                PlaybackManager.player.setOnCompletionListener(onCompletionListener);

            } else {
                // MediaPlayer.create returns null when the file cannot be opened; the dialog is
                // still built and shown, along with the toast.
                Toast.makeText(context, "File is bad!", Toast.LENGTH_SHORT).show();
            }

            PlaybackManager.prepare();

            // Playback starts while the dialog is still being built, not when it is shown.
            if (PlaybackManager.player != null && PlaybackManager.player.isPlaying() == false)
                PlaybackManager.player.start();

        } else
            Toast.makeText(context, "File is bad!", Toast.LENGTH_SHORT).show();

        // Starts the 500 ms refresh loop; with no player, the position reads 0.00.
        updateProgress();


        setView(contentView);


    }


    /**
     * Reads the position and duration in milliseconds, falling back to 0 without a player, and
     * shows the position in seconds with two decimals, so 1500 ms appears as 1.50. It then sets
     * the seek bar to match and queues itself again.
     */
    public final void updateProgress() {
        PlaybackManager.prepare();


        int pos = (PlaybackManager.player == null ? 0 : PlaybackManager.player.getCurrentPosition());

        PlaybackManager.prepare();
        int total = (PlaybackManager.player == null ? 0 : PlaybackManager.player.getDuration());


        positionView.setText(String.format("%.2f", pos / (float) 1000));

        seekBar.setMax(total);
        seekBar.setProgress(pos);
        // View.postDelayed runs progressUpdater on the main thread after 500 ms; each run calls
        // updateProgress again, so the loop continues until dismiss removes it.
        seekBar.postDelayed(progressUpdater, 500);

    }

    @Override
    public void onClick(View view) {

        int itemId = view.getId();

        if (itemId == R.id.item_view_close) {
            dismiss();
        } else if (itemId == R.id.iv_stop_play) {
            PlaybackManager.prepare();

            // The player's actual state, not the icon, decides whether this tap pauses or starts
            // playback.
            boolean isPlayed = (PlaybackManager.player == null ? false : PlaybackManager.player.isPlaying());


            PlaybackManager.prepare();

            if (isPlayed) {
                if (PlaybackManager.player != null && PlaybackManager.player.isPlaying())
                    PlaybackManager.player.pause();
                // The icon shows what the next tap will do: play after pausing, pause after
                // starting.
                playPauseButton.setImageResource(R.drawable.ic_play_circle);

            } else {

                if (PlaybackManager.player != null && PlaybackManager.player.isPlaying() == false)
                    PlaybackManager.player.start();

                playPauseButton.setImageResource(R.drawable.ic_pause_circle_);
            }

        }

    }

    /**
     * Kept in a field so dismiss can pass the same instance to removeCallbacks.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };



    /**
     * Empty so back presses and outside taps do not close the dialog; only dismiss, used by the
     * close button, stops playback and the update loop.
     */
    @Override
    public void cancel() {
        // Ignore cancel requests; the dialog closes through its close button
    }

    @Override
    public void dismiss() {
        // The progress update already posted is taken back, so it does not run on the closed
        // dialog.
        seekBar.removeCallbacks(progressUpdater);
        progressUpdater = null;
        // Stop playback before dismissing
        PlaybackManager.prepare();

        // A playing player is stopped. Then the player, playing or paused, is given up, and
        // prepare() releases it.
        if (PlaybackManager.player != null && PlaybackManager.player.isPlaying())
            PlaybackManager.player.stop();
        PlaybackManager.player = null;
        PlaybackManager.prepare();

        super.dismiss();
    }
}
