// Stand-in for the speech cloud SDK (no registry serves it): the speech player's start config.
package com.sinovoice.hcicloudsdk.common.tts;

import com.sinovoice.hcicloudsdk.common.InitParam;

public class TtsInitParam extends InitParam {
}
