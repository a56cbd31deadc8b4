package com.baidu.translate.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateUtils {
	/** 翻译接口地址，可由系统属性 translate.api 指定 */
	private static final String API = "http://openapi.baidu.com/public/2.0/bmt/translate";

	/**
	 * 以POST方式请求翻译（阻塞）
	 * @return 译文，每行原文对应一行；出错时为null
	 */
	public static String translateByHttpPost(String from, String to, String text) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("translate.api", API)).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			String body = "from=" + URLEncoder.encode(from, "UTF-8") + "&to=" + URLEncoder.encode(to, "UTF-8")
					+ "&q=" + URLEncoder.encode(text, "UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			String reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			// 出错时返回的是error_code，没有trans_result
			JSONArray results = new JSONObject(reply).getJSONArray("trans_result");
			StringBuilder desText = new StringBuilder();
			for (int i = 0; i < results.length(); i++) {
				if (i > 0) {
					desText.append('\n');
				}
				desText.append(results.getJSONObject(i).getString("dst"));
			}
			return desText.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 在新线程中请求翻译，成功后在主线程把译文填入输入框
	 */
	public static void translateByHttpMasterPost(final EditText et_des, final String from, final String to,
			final String text) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String desText = translateByHttpPost(from, to, text);
				if (desText != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							et_des.setText(desText);
						}
					});
				}
			}
		}).start();
	}
}
