// Stand-in for the speech cloud SDK (no registry serves it): no cloud is contacted, it only keeps whether the system is started.
package com.sinovoice.hcicloudsdk.api;

import android.content.Context;

import com.sinovoice.hcicloudsdk.common.CapabilityResult;

public class HciCloudSys {
	private static String config;

	/** @return 0 on success */
	public static int hciInit(String config, Context context) {
		HciCloudSys.config = config;
		return 0;
	}

	public static int hciRelease() {
		config = null;
		return 0;
	}

	/** @return 0, or 1 while the system is not started */
	public static int hciGetCapabilityList(String type, CapabilityResult result) {
		return config == null ? 1 : 0;
	}
}
