// Stand-in for the iFlytek MSC speech SDK class com.iflytek.cloud.SpeechSynthesizer.
// No audio is produced: startSpeaking accepts the text and reports begin then completed to the
// listener on the main looper; stopSpeaking drops an utterance that has not been reported yet.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable pending;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This always reports 0 (success); the SDK passes an error code when its
                    // engine fails to start.
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                // onSpeakProgress and onBufferProgress are never called, unlike the SDK, which
                // reports progress while it synthesizes and plays.
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onCompleted(null);
                }
            }
        };
        mainHandler.post(pending);
        return 0;
    }

    public void stopSpeaking() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    public boolean isSpeaking() {
        return pending != null;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
