// Stand-in for the speech cloud SDK's player (no registry serves it) and the sound device: play makes no sound,
// it writes the config (with the voice, capKey) and the text that it would speak to the Android log, tag "TTSPlayer".
package com.sinovoice.hcicloudsdk.android.tts.player;

import android.util.Log;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer.PlayerEvent;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

public class TTSPlayer {
	/** 0: not started, 1: idle, 2: playing */
	private int state = 0;
	private TTSPlayerListener listener;

	public void init(String config, TTSPlayerListener listener) {
		this.listener = listener;
		state = 1;
	}

	public int getPlayerState() {
		return state;
	}

	public void play(String text, String config) {
		state = 2;
		listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_BEGIN);
		Log.i("TTSPlayer", config + " text=" + text);
		state = 1;
		listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_END);
	}

	public void stop() {
		state = 1;
	}

	public void release() {
		state = 0;
	}
}
