/*
 * Saves a Downloader's response body to storage and reports back through that Downloader. On
 * Android 10 and later, a video with a body becomes a MediaStore entry that stays pending while
 * bytes go through the content resolver and is then released. Audio, and older Android, instead
 * write a plain File in a folderName subfolder of Ringtones or Downloads. Both copies read
 * 4096-byte chunks and call publishProgress after each one. A successful copy on either path ends
 * in the same media scan, finish message and log line.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Pair;

import com.tiktok.video.downloader.App;

import app.core.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Runs on the Downloader's single-thread executor. It copies the source stream to storage, starts
 * a media scan and then posts the finish message; a failed copy posts the error code instead.
 */
public final class DownloadTask implements Runnable {

    /**
     * Shared with Downloader: run reads its source, sourceUrl, isAudio, file names and handler,
     * and sets its outputFile, which the scan and finish message then use.
     */
    public final Downloader downloader;

    public DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        Downloader downloader = this.downloader;

        // Only Android 10+ video with a body goes through MediaStore; every other case, including
        // all audio, takes the File branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !downloader.isAudio && downloader.source != null) {

            String name = downloader.videoFileName;
            ContentResolver resolver = null;
            Uri collection = null;

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);

            // Downloader builds videoFileName from the prefix, millis and ".mp4", so its videos
            // take this branch; the later cases pick Music or Pictures by extension.
            if (name.endsWith("mp4")) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                // MediaStore keeps DATE_ADDED in seconds, so the milliseconds are divided:
                // 5,000,999 ms becomes 5000.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                // A pending entry stays hidden from other apps until IS_PENDING is set back to 0
                // after the copy.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                resolver = App.getContext().getContentResolver();
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

            } else if (name.endsWith("mp3")) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Audio.Media.IS_PENDING, 1);

                resolver = App.getContext().getContentResolver();
                collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            } else {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                resolver = App.getContext().getContentResolver();
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            }

            File file;
            if (collection != null && resolver != null) {
                // The insert creates the pending row from values and returns its content Uri,
                // which the output stream below writes into.
                Uri newMusicUri = resolver.insert(collection, values);
                InputStream input = null;
                OutputStream output = null;

                try {
                    input = downloader.source.byteStream();
                    output = resolver.openOutputStream(Objects.requireNonNull(newMusicUri));

                    byte[] buffer = new byte[4096];
                    // contentLength is -1 when the length is unknown; publishProgress then sends
                    // no percentage, but the copy still runs to the end of the stream.
                    long total = downloader.source.contentLength();
                    int read = 0;

                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        read += count;
                        output.write(buffer, 0, count);
                        // Each chunk sends the running total; for example, 8192 of 16384 bytes
                        // gives 50 percent.
                        downloader.publishProgress(new Pair<>(read, total));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The error code goes out instead of the finish message, and the unfinished
                    // entry stays pending.
                    downloader.publishProgress(new Pair<>(-1, -1L));
                    return;
                } finally {
                    // The streams are closed on success and on the error return alike, and flush
                    // runs before close.
                    try {
                        if (input != null) {
                            input.close();
                        }

                        if (output != null) {
                            output.flush();
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs once the copy succeeded. Video.Media.IS_PENDING is the same MediaColumns
                // column used for audio and images.
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                App.getContext().getContentResolver().update(newMusicUri, values, null, null);
                // The path comes from the entry's DATA column through getPathFromUri, which yields
                // an empty string when the lookup finds no row.
                file = new File(downloader.getPathFromUri(newMusicUri));
            } else {
                file = new File(downloader.getPathFromUri(Uri.EMPTY));
            }
            downloader.outputFile = file;
        } else {
            File savePath;
            File downloadPath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10+, this branch writes to the app's own external files directory
                // instead of a public one.
                savePath = new File(App.getContext().getExternalFilesDir(downloader.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), downloader.folderName);
            } else {
                savePath = new File(Environment.getExternalStoragePublicDirectory(downloader.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), downloader.folderName);
            }
            if (!savePath.exists()) {
                // mkdir creates only the last level and its result is ignored; the probe below
                // falls back if the file still cannot be opened.
                savePath.mkdir();
            }
            downloader.outputFile = downloader.isAudio ? new File(savePath, downloader.audioFileName) : new File(savePath, downloader.videoFileName);
            // Opening and closing an empty stream checks that the target can be created; a
            // FileNotFoundException moves outputFile, with the same name, to the external storage
            // root.
            try {
                OutputStream dos = new FileOutputStream(downloader.outputFile);
                dos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                downloadPath = new File(Environment.getExternalStorageDirectory().toString());
                downloader.outputFile = downloader.isAudio ? new File(downloadPath, downloader.audioFileName) : new File(downloadPath, downloader.videoFileName);
            } catch (IOException e) {
                e.printStackTrace();
            }

            InputStream input = null;
            OutputStream output = null;

            try {
                input = downloader.source.byteStream();
                // This reopens outputFile and truncates the probe file before the copy.
                output = new FileOutputStream(downloader.outputFile);

                byte[] buffer = new byte[4096];
                long total = downloader.source.contentLength();
                int read = 0;

                int count;
                while ((count = input.read(buffer)) != -1) {
                    read += count;
                    output.write(buffer, 0, count);
                    downloader.publishProgress(new Pair<>(read, total));
                }

            } catch (IOException e) {
                e.printStackTrace();
                // The error code goes out instead of the finish message.
                downloader.publishProgress(new Pair<>(-1, -1L));
                return;
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // scanFile is asynchronous, so the finish message below can reach the callback before the
        // scan has reported to MediaScanListener.
        MediaScannerConnection.scanFile(App.getContext(),
                new String[]{downloader.outputFile.toString()},
                null,
                new MediaScanListener(downloader));

        // Code 4 makes the handler call onLoadingChanged(false) and then onFinished. A failed copy
        // has returned above with code 5 instead.
        Message msg = downloader.handler.obtainMessage();
        msg.arg1 = 4;
        // The handler passes this absolute path to onFinished.
        msg.obj = downloader.outputFile.getAbsolutePath();
        downloader.handler.sendMessage(msg);

        // Logged after the finish message is queued, keyed by the source URL.
        Utils.logAction("main", "download_finished ", downloader.sourceUrl);
    }
}
