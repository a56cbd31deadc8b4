// Stand-in for the speech cloud SDK (no registry serves it): what the player tells its user.
package com.sinovoice.hcicloudsdk.player;

public interface TTSPlayerListener {
	void onPlayerEventPlayerError(TTSCommonPlayer.PlayerEvent playerEvent, int errorCode);

	void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent playerEvent);

	void onPlayerEventProgressChange(TTSCommonPlayer.PlayerEvent playerEvent, int start, int end);
}
