// Stand-in for the voice SDK (no registry serves it): a recognition error.
package com.iflytek.cloud.speech;

public class SpeechError {
	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		this.errorCode = errorCode;
		this.description = description;
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? description + "（错误码：" + errorCode + "）" : description;
	}
}
