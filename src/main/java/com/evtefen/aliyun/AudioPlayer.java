package com.evtefen.aliyun;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Plays the speech synthesizer's raw PCM (16 kHz, mono, 16 bit) through an AudioTrack. Chunks are
 * written in arrival order on a writer thread; stopPlay() cuts the current speech and drops the
 * chunks still queued.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final int SAMPLE_RATE = 16000;

    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // A daemon, so an idle writer never keeps the process alive.
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });
    private AudioTrack audioTrack;
    // Raised by stopPlay(); chunks queued under an older generation are dropped.
    private volatile int generation;

    private synchronized AudioTrack track() {
        if (audioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, SAMPLE_RATE), AudioTrack.MODE_STREAM);
        }
        return audioTrack;
    }

    public void setAudioData(final byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        final int chunkGeneration = generation;
        writer.execute(new Runnable() {
            @Override
            public void run() {
                if (chunkGeneration != generation) {
                    return;
                }
                try {
                    AudioTrack track = track();
                    if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                        track.play();
                    }
                    track.write(data, 0, data.length);
                } catch (Exception e) {
                    Log.e(TAG, "setAudioData: " + e);
                }
            }
        });
    }

    /**
     * Stops the speech playing now; the player stays ready for the next one.
     */
    public void stopPlay() {
        generation++;
        synchronized (this) {
            if (audioTrack != null) {
                try {
                    audioTrack.pause();
                    audioTrack.flush();
                } catch (Exception e) {
                    Log.e(TAG, "stopPlay: " + e);
                }
            }
        }
    }

    /**
     * Releases the AudioTrack; a later setAudioData opens a new one.
     */
    public void stop() {
        stopPlay();
        synchronized (this) {
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
        }
    }
}
