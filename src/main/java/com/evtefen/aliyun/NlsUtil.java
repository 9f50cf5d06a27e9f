package com.evtefen.aliyun;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechSynthesizer;
import com.alibaba.idst.util.SpeechSynthesizerCallback;
import com.evtefen.HomeUi.HomeFragment;
import com.evtefen.util.MPUtil;

import java.lang.ref.WeakReference;

/**
 * 封装SDK,更方便的调用
 */
public class NlsUtil {

    /**
     * One shared instance, client and player serve every caller. Static methods reach the player
     * and client through these fields, not through the instance.
     */
    private static final String TAG = "NlsUtil";
    MyCallback callback;
    private static NlsClient client;
    private SpeechSynthesizer speechSynthesizer;
    private static AudioPlayer audioPlayer;
    private static NlsUtil nlsUtil;

    /**
     * The first call creates the instance together with the client and the player. Later calls
     * return the same objects.
     */
    public static NlsUtil getInstance() {
        if (nlsUtil == null) {
            nlsUtil = new NlsUtil();//初始化
            client = new NlsClient();
            audioPlayer = new AudioPlayer();

        }
        return nlsUtil;
    }

    /**
     * With no token this returns before touching playback, so nothing stops and nothing plays.
     * Each call makes a new synthesizer request with a callback of its own, stops the previous
     * request and replaces the field value.
     */
    public void startAudio(Context context ,String outtext ) {
        // A callback per request, so an older task that ends stops its own synthesizer.
        callback = new MyCallback();
        /**
         * 如果没有token直接返回
         */
        if(TextUtils.isEmpty(HomeFragment.aliyuntoken)){
            return;
        }

        /*
         * 停播放器,使用阿里云进行播放
         */
        MPUtil.stop();
        // The previous request and the current playback stop before the new request starts, so a
        // second call cuts off the first instead of mixing audio into it.
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
        }
        audioPlayer.stopPlay();
        speechSynthesizer = client.createSynthesizerRequest(callback);
        // The callback keeps only a weak reference. The strong one is the field above, held until
        // the next call replaces it.
        callback.setSynthesizer(speechSynthesizer);
        speechSynthesizer.setToken(HomeFragment.aliyuntoken); // token
        /*
         * 工程的appKey
         */
        speechSynthesizer.setAppkey("YOUR_ALIYUN_APPKEY");
        /*
         * 文本语速
         */
        speechSynthesizer.setSpeechRate(20);
        // 需要合成的文本内容
        speechSynthesizer.setText(outtext);

        /*
         * 设置返回音频的采样率和编码格式
         */
        speechSynthesizer.setSampleRate("16000");
        // Raw pcm carries no header, so whatever plays these bytes has to assume this same 16000
        // Hz rate.
        speechSynthesizer.setFormat("pcm");
        /*
         * 设置播放音量
         */
        speechSynthesizer.setVolume(100);

        // A negative code means the request did not start. The user sees a toast and the request
        // is stopped.
        int code = speechSynthesizer.start();
        if (code < 0) {
            Toast.makeText(context, "启动语音合成失败！", Toast.LENGTH_LONG).show();
            speechSynthesizer.stop();
        } else {
            Log.d(TAG, "speechSynthesizer start done");
        }
    }


    /**
     * As a static nested class it holds no reference to the NlsUtil instance. It reaches the
     * player only through the static field.
     */
    private static class MyCallback implements SpeechSynthesizerCallback {

        public void setSynthesizer(SpeechSynthesizer synthesizer) {
            synthesizerWeakReference = new WeakReference<SpeechSynthesizer>(synthesizer);
        }

        private WeakReference<SpeechSynthesizer> synthesizerWeakReference;

        /**
         * 请求成功,建立连接通道成功,任务开始
         *
         * @param taskId
         * @param status 错误码, 0表示成功, 其他表示失败
         */
        @Override
        public void onSynthesisStarted(String taskId, int status) {
            Log.d(TAG, "OnSynthesisStarted " + taskId + ": " + String.valueOf(status));
        }

        /**
         * 语音合成的二进制数据, 交给播放器播放
         *
         * @param data  二进制音频流
         * @param taskId
         */
        @Override
        public void onBinaryReceived(byte[] data, int taskId) {
            Log.i(TAG, "binary received length: " + data.length);
            // Each chunk goes to the player in arrival order as it comes in; nothing is buffered
            // here.
            audioPlayer.setAudioData(data);

        }

        /**
         * 服务端语音合成结束
         *
         * @param status 错误码, 0表示成功, 其他表示失败
         * @param taskId
         */
        @Override
        public void onSynthesisCompleted(String taskId, int status) {
            Log.d(TAG, "OnSynthesisCompleted " + taskId + ": " + String.valueOf(status));
            // Completion and failure both stop the request. Audio already handed to the player is
            // not stopped here.
            synthesizerWeakReference.get().stop();

        }

        /**
         * 任务失败,结束
         *
         * @param taskId
         * @param status 错误码, 0表示成功, 其他表示失败
         */
        @Override
        public void onTaskFailed(String taskId, int status) {
            Log.d(TAG, "OnTaskFailed " + taskId + ": " + String.valueOf(status));
            synthesizerWeakReference.get().stop();
        }

        /**
         * 关闭连接通道
         *
         * @param taskId
         * @param status 错误码, 0表示成功, 其他表示失败
         */
        @Override
        public void onChannelClosed(String taskId, int status) {
            Log.d(TAG, "OnChannelClosed " + taskId + ": " + String.valueOf(status));
        }
    }

    /**
     * The null check lets this run even before getInstance. Any exception from the player is only
     * printed.
     */
    public static void stop() {
        try {

            if (audioPlayer != null) {
                audioPlayer.stopPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shuts down the player and client shared by all callers. Both must already exist, so
     * getInstance has to have run first.
     */
    public static void relaese() {
        audioPlayer.stop();//关闭
        client.release();
    }
}
