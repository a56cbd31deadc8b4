package com.coderqi.publicutil.voice;

import android.content.Context;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.common.InitParam;

/**
 * 用语音云账号启动、关闭灵云系统
 */
public class HciCloudSysHelper {
	private static HciCloudSysHelper instance;

	public static HciCloudSysHelper getInstance() {
		if (instance == null) {
			instance = new HciCloudSysHelper();
		}
		return instance;
	}

	/**
	 * @return 错误码，0为成功
	 */
	public int init(Context context) {
		AccountInfo account = AccountInfo.getInstance();
		InitParam initParam = new InitParam();
		initParam.addParam("appKey", account.getAppKey());
		initParam.addParam("developerKey", account.getDeveloperKey());
		initParam.addParam("cloudUrl", account.getCloudUrl());
		initParam.addParam("authPath", context.getFilesDir().getAbsolutePath());
		return HciCloudSys.hciInit(initParam.getStringConfig(), context);
	}

	public void release() {
		HciCloudSys.hciRelease();
	}
}
