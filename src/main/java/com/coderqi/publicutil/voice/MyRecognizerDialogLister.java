package com.coderqi.publicutil.voice;

import android.content.Context;
import android.widget.Toast;

import com.baidu.translate.MainActivity;
import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 识别结果追加到源文本输入框，出错时提示错误
 */
public class MyRecognizerDialogLister implements RecognizerDialogListener {
	private Context context;

	public MyRecognizerDialogLister(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		MainActivity.et_src.append(results.getResultString());
	}

	@Override
	public void onError(SpeechError error) {
		Toast.makeText(context, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
	}
}
