// Stand-in for Aliyun NLS's com.alibaba.idst.util.NlsClient (legacy Android SDK). The cloud speech
// service can't be had: its synthesizers answer with silent audio (see SpeechSynthesizer).
package com.alibaba.idst.util;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {

    private final List<SpeechSynthesizer> requests = new ArrayList<>();

    public SpeechSynthesizer createSynthesizerRequest(SpeechSynthesizerCallback callback) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer(callback);
        synchronized (requests) {
            requests.add(synthesizer);
        }
        return synthesizer;
    }

    /** Stops every request made by this client. */
    public void release() {
        synchronized (requests) {
            for (SpeechSynthesizer synthesizer : requests) {
                synthesizer.stop();
            }
            requests.clear();
        }
    }
}
