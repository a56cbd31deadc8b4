package com.coderqi.publicutil.voice;

import android.content.Context;

import com.iflytek.cloud.ui.RecognizerDialog;

/**
 * 打开讯飞语音识别对话框，识别结果交给 MyRecognizerDialogLister
 */
public class VoiceToWord {
	private Context context;
	private String appId;

	public VoiceToWord(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	public void GetWordFromVoice() {
		RecognizerDialog dialog = new RecognizerDialog(context, "appid=" + appId);
		dialog.setListener(new MyRecognizerDialogLister(context));
		dialog.show();
	}
}
