package com.coderqi.publicutil.voice;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 语音云账号信息，读自 assets/AccountInfo.txt
 */
public class AccountInfo {
	private static AccountInfo instance;
	private String appKey;
	private String developerKey;
	private String cloudUrl;

	public static AccountInfo getInstance() {
		if (instance == null) {
			instance = new AccountInfo();
		}
		return instance;
	}

	/**
	 * @return 文件或其中某项缺失时为false
	 */
	public boolean loadAccountInfo(Context context) {
		Properties account = new Properties();
		try {
			InputStream in = context.getAssets().open("AccountInfo.txt");
			account.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		appKey = account.getProperty("appKey", "");
		developerKey = account.getProperty("developerKey", "");
		cloudUrl = account.getProperty("cloudUrl", "");
		return !appKey.isEmpty() && !developerKey.isEmpty() && !cloudUrl.isEmpty();
	}

	public String getAppKey() {
		return appKey;
	}

	public String getDeveloperKey() {
		return developerKey;
	}

	public String getCloudUrl() {
		return cloudUrl;
	}
}
