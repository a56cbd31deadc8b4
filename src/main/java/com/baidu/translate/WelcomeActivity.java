/*
 * Welcome screen that shows its layout and, after a 4-second delay, opens MainActivity with a
 * slide transition and closes itself. The delayed task is cancelled in onStop and posted again in
 * onRestart, so leaving and returning restarts the full countdown.
 */
package com.baidu.translate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.animation.TranslateAnimation;

import com.baidu.translate.utils.MyApplication;

public class WelcomeActivity extends Activity {
	@SuppressLint("HandlerLeak")
	Handler animationHandler = new Handler() {
		public void handleMessage(Message msg) {
			/* 设置X轴终点 */
			int screenwidth = getWindowManager().getDefaultDisplay().getWidth();
			TranslateAnimation translateAnimation = new TranslateAnimation(0, screenwidth, 0, 0);
			translateAnimation.setDuration(3000);
			translateAnimation.setFillAfter(true);
		}
	};
	private Handler handler;

	protected void onCreate(Bundle savedInstanceState) {
		// 不显示系统title
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		MyApplication.getInstance().addActivity(WelcomeActivity.this);
		// 实例化一个handler
		handler = new Handler();
		// 在handler中添加任务，设定一个时间为4秒的延迟
		handler.postDelayed(new LoadMainTabTask(), 4000);
	}

	protected void onRestart() {
		super.onRestart();
		// A fresh 4-second delay is needed because onStop removed the pending task; without it,
		// returning would leave the user stuck here.
		handler.postDelayed(new LoadMainTabTask(), 4000);
	}

	protected void onStop() {
		super.onStop();
		// 离开欢迎页时取消任务，返回时重新计时
		handler.removeCallbacksAndMessages(null);
	}

	private class LoadMainTabTask implements Runnable {
		int version = Integer.parseInt(Build.VERSION.SDK);

		public void run() {
			Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
			WelcomeActivity.this.startActivity(intent);
			// Called right after startActivity so these animations replace the default transition.
			WelcomeActivity.this.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			// Finishing keeps this screen off the back stack, so Back from MainActivity does not
			// return here.
			WelcomeActivity.this.finish();

		}
	}

}
