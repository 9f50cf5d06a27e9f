// Stand-in for Aliyun NLS's com.alibaba.idst.util.SpeechSynthesizerCallback (legacy Android SDK, a
// cloud speech service): the synthesis callbacks, called in the SDK's order.
package com.alibaba.idst.util;

public interface SpeechSynthesizerCallback {
    void onSynthesisStarted(String taskId, int status);

    void onBinaryReceived(byte[] data, int code);

    void onSynthesisCompleted(String taskId, int status);

    void onTaskFailed(String taskId, int status);

    void onChannelClosed(String taskId, int status);
}
