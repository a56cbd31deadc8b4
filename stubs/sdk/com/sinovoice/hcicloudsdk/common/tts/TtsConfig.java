// Stand-in for the speech cloud SDK (no registry serves it): the config of one synthesis (capKey is the voice).
package com.sinovoice.hcicloudsdk.common.tts;

import com.sinovoice.hcicloudsdk.common.InitParam;

public class TtsConfig extends InitParam {
}
