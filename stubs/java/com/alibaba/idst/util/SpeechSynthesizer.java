// Stand-in for Aliyun NLS's com.alibaba.idst.util.SpeechSynthesizer (legacy Android SDK, a cloud
// speech service that can't be had here). start() answers on a background thread, in the SDK's
// order: onSynthesisStarted, onBinaryReceived with silent 16-bit mono PCM at the sample rate asked
// for, as long as the text would take to speak, in 100 ms chunks, onSynthesisCompleted, then
// onChannelClosed. stop() ends a running task (the rest of the audio is dropped) and may be called
// more than once, from the callbacks too.
package com.alibaba.idst.util;

import android.text.TextUtils;

import java.util.UUID;

public class SpeechSynthesizer {

    /** Spoken characters per second at speech rate 0. */
    private static final double CHARS_PER_SECOND = 4.0;

    private final SpeechSynthesizerCallback callback;
    private String token;
    private String appkey;
    private String text;
    private int sampleRate = 16000;
    private int speechRate;
    private volatile boolean stopped;
    private boolean started;

    SpeechSynthesizer(SpeechSynthesizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = Integer.parseInt(sampleRate);
    }

    /** Only PCM is produced. */
    public void setFormat(String format) {
    }

    /** -500 (half speed) to 500 (double speed). */
    public void setSpeechRate(int speechRate) {
        this.speechRate = Math.max(-500, Math.min(500, speechRate));
    }

    public void setVolume(int volume) {
    }

    /**
     * 0 when the task started, negative when it could not (no token, app key or text, or already
     * started).
     */
    public synchronized int start() {
        if (started || TextUtils.isEmpty(token) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(text)) {
            return -1;
        }
        started = true;
        final String taskId = UUID.randomUUID().toString().replace("-", "");
        final int totalBytes = pcmLength();
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSynthesisStarted(taskId, 0);
                int chunk = sampleRate / 10 * 2;
                for (int sent = 0; sent < totalBytes && !stopped; sent += chunk) {
                    callback.onBinaryReceived(new byte[Math.min(chunk, totalBytes - sent)], 0);
                }
                if (!stopped) {
                    callback.onSynthesisCompleted(taskId, 0);
                }
                stopped = true;
                callback.onChannelClosed(taskId, 0);
            }
        }, "NlsSynthesizer").start();
        return 0;
    }

    public int stop() {
        stopped = true;
        return 0;
    }

    /** Bytes of 16-bit mono PCM that the text would take to speak. */
    private int pcmLength() {
        double speed = speechRate >= 0 ? 1 + speechRate / 500.0 : 1 + speechRate / 1000.0;
        double seconds = text.length() / CHARS_PER_SECOND / speed;
        return (int) (seconds * sampleRate) * 2;
    }
}
