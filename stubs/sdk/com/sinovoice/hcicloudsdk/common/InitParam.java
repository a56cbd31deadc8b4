// Stand-in for the speech cloud SDK (no registry serves it): a config of key=value pairs, a later value replacing an earlier one.
package com.sinovoice.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitParam {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	/** @return "key=value,key=value" */
	public String getStringConfig() {
		StringBuilder config = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			config.append(config.length() == 0 ? "" : ",").append(param.getKey()).append('=').append(param.getValue());
		}
		return config.toString();
	}
}
