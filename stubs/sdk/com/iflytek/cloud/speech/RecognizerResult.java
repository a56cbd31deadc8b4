// Stand-in for the voice SDK (no registry serves it): the recognised text.
package com.iflytek.cloud.speech;

public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
