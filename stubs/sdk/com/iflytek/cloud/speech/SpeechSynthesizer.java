// Stand-in for the voice SDK (no registry serves it): the app only names this type.
package com.iflytek.cloud.speech;

public class SpeechSynthesizer {
}
