/*
 * Keeps one static MediaPlayer. showSound stops the previous one, then prepares the asset
 * synchronously and starts it, and each player releases itself when playback completes.
 */
package com.evtefen.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays the short prompt sounds kept in assets (e.g. "startjob.mp3"). One sound at a time: a new
 * one, or stop(), ends the one playing.
 */
public class MPUtil {
    private static final String TAG = "MPUtil";
    private static MediaPlayer mediaPlayer;

    public static void showSound(Context context, String assetName) {
        stop();
        try {
            MediaPlayer player = new MediaPlayer();
            // Stored before openFd, so that a failure below lets stop() release this player too.
            mediaPlayer = player;
            AssetFileDescriptor fd = context.getAssets().openFd(assetName);
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The shared field is cleared only if it still holds this player, so a newer
                    // sound started since is not dropped.
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A prompt sound that cannot be played is skipped.
            Log.e(TAG, "showSound " + assetName + ": " + e);
            stop();
        }
    }

    public static void stop() {
        // Clearing the field first means a second stop() finds nothing to release.
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player == null) {
            return;
        }
        try {
            // isPlaying can throw on a player in a bad state, hence the catch; release still runs
            // after it.
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            Log.e(TAG, "stop: " + e);
        }
        player.release();
    }
}
