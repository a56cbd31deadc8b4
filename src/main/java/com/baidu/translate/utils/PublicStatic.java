package com.baidu.translate.utils;

public class PublicStatic {
	/** 更新检查只做一次：检查成功前为0 */
	public static int FRISTOPEN = 0;
}
