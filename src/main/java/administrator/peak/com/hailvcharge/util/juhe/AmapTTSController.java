/*
 * Queues navigation prompt texts and speaks them one at a time through a single iFlytek
 * SpeechSynthesizer. The speaking flag and the queue work as a small state machine: a new text
 * starts speech only when nothing is playing, and each completion starts the next queued text.
 * init creates the synthesizer when first needed and destroy releases it. stopSpeaking empties the
 * queue but keeps the synthesizer.
 */
package administrator.peak.com.hailvcharge.util.juhe;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.LinkedList;

/**
 * Speaks the texts of AMap's navigation page with the iFlytek synthesizer, one after another.
 * One instance is shared by the screens that open the navigation page.
 */
public class AmapTTSController implements SynthesizerListener {

    /**
     * Created on the first getInstance call and kept for the life of the process; contexts passed
     * in later are ignored.
     */
    private static AmapTTSController instance;

    private final Context context;
    private final LinkedList<String> texts = new LinkedList<>();
    private SpeechSynthesizer synthesizer;
    /**
     * True from startSpeaking until onCompleted, which stops a second prompt from starting over
     * the current one.
     */
    private boolean speaking;

    private final InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };

    private AmapTTSController(Context context) {
        this.context = context.getApplicationContext();
        // Sets up the SDK utility once per process, before init creates any synthesizer.
        SpeechUtility.createUtility(this.context, "appid=" + "YOUR_IFLYTEK_APP_ID");
    }

    public static AmapTTSController getInstance(Context context) {
        if (instance == null) {
            instance = new AmapTTSController(context);
        }
        return instance;
    }

    public void init() {
        // A second call keeps the existing synthesizer; voice, speed and volume are set only when
        // it is first created.
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            synthesizer.setParameter(SpeechConstant.SPEED, "55");
            synthesizer.setParameter(SpeechConstant.VOLUME, "100");
        }
    }

    /**
     * Queues the text; it is spoken once the texts before it are done.
     */
    public void onGetNavigationText(String text) {
        // init runs first, so a text that arrives after destroy builds a new synthesizer.
        init();
        texts.add(text);
        // Starts speech only if nothing is playing; otherwise the text waits for onCompleted.
        speakNext();
    }

    public void stopSpeaking() {
        texts.clear();
        // Clearing the flag lets the next text start at once instead of waiting for the stopped
        // prompt to complete.
        speaking = false;
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    public void destroy() {
        stopSpeaking();
        if (synthesizer != null) {
            synthesizer.destroy();
            // Nulling the field lets a later init build a fresh synthesizer and stops onCompleted
            // from moving on to the next text.
            synthesizer = null;
        }
    }

    private void speakNext() {
        if (!speaking && !texts.isEmpty()) {
            speaking = true;
            // removeFirst takes the oldest text, so prompts play in arrival order. This object
            // receives the synthesizer's callbacks.
            synthesizer.startSpeaking(texts.removeFirst(), this);
        }
    }

    @Override
    public void onCompleted(SpeechError error) {
        // Called on success and on error alike, so a failed prompt does not hold up the queue.
        speaking = false;
        if (synthesizer != null) {
            speakNext();
        }
    }

    /**
     * The remaining synthesizer events are not used.
     */
    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
