// Stand-in for the voice SDK's recognition dialog (no registry serves it), the microphone and the cloud recogniser:
// when shown it "hears" the text of the system property voice.said and hands it to the listener; with nothing said, an error.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

public class RecognizerDialog {
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, String params) {
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		String said = System.getProperty("voice.said", "");
		if (said.isEmpty()) {
			listener.onError(new SpeechError(1, "没有听到说话"));
		} else {
			listener.onResult(new RecognizerResult(said), true);
		}
	}
}
