package fert.goi.dbt;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks messages aloud with the device text-to-speech engine. A message given before the engine
 * is ready is spoken once it is.
 */
public class TTSManager implements TextToSpeech.OnInitListener {

    private final TextToSpeech textToSpeech;
    private boolean ready = false;
    private String pending;

    public TTSManager(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null) {
            speak(pending);
            pending = null;
        }
    }

    public void speak(String text) {
        if (ready) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts");
        } else {
            pending = text;
        }
    }

    public void shutdown() {
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
