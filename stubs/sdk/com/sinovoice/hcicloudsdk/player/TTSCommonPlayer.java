// Stand-in for the speech cloud SDK (no registry serves it): the player's events.
package com.sinovoice.hcicloudsdk.player;

public interface TTSCommonPlayer {
	enum PlayerEvent {
		PLAYER_EVENT_BEGIN, PLAYER_EVENT_END
	}
}
