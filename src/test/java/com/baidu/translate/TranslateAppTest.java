package com.baidu.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.baidu.translate.utils.PublicStatic;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateAppTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		PublicStatic.FRISTOPEN = 1; // only the update tests ask the server
		serve(1);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void serve(int newestVersion) throws Exception {
		server = StubServer.start(0, newestVersion);
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("translate.api", address + "/translate");
		System.setProperty("update.server", address);
	}

	private static MainActivity openMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void welcomeOpensMainAfterFourSeconds() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.baidu.translate");
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
		WelcomeActivity welcome = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		controller.pause().stop(); // the user leaves before the four seconds are up
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		controller.restart().resume(); // and comes back: the four seconds start again
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.in_from_right, shadowOf(welcome).getPendingTransitionEnterAnimationResourceId());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void mainOpensReadyAndWarnsWithoutNetwork() {
		openMain();
		assertTrue(ShadowToast.showedToast("加载成功"));
		assertFalse(ShadowToast.showedToast("当前没有可用网络！"));
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
		openMain();
		assertTrue(ShadowToast.showedToast("当前没有可用网络！"));
	}

	@Test
	public void backTwiceFinishesEveryScreen() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		MainActivity main = openMain();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void translateButtonFillsResultBox() throws Exception {
		MainActivity main = openMain();
		((Spinner) main.findViewById(R.id.sp_src)).setSelection(3); // 中文
		((Spinner) main.findViewById(R.id.sp_des)).setSelection(2); // 英语
		MainActivity.et_src.setText("你好\n早上好");
		EditText result = main.findViewById(R.id.et_des);
		main.findViewById(R.id.fanyi).performClick();
		waitFor(() -> result.length() > 0);
		assertEquals("[en] 你好\n[en] 早上好", result.getText().toString());
		result.setText("");
		main.translate1(null);
		waitFor(() -> result.length() > 0);
		assertEquals("[en] 你好\n[en] 早上好", result.getText().toString());
	}

	@Test
	public void translateErrorsToastAndKeepResult() throws Exception {
		MainActivity main = openMain();
		EditText result = main.findViewById(R.id.et_des);
		result.setText("旧");
		main.findViewById(R.id.fanyi).performClick(); // empty source box
		waitFor(() -> "翻译出错".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		server.stop(0);
		MainActivity.et_src.setText("你好");
		main.findViewById(R.id.fanyi).performClick();
		waitFor(() -> "翻译出错".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("旧", result.getText().toString());
	}

	@Test
	public void listenSpeaksResultInTargetVoice() {
		MainActivity main = openMain();
		EditText result = main.findViewById(R.id.et_des);
		result.setText("[en] 你好");
		((Spinner) main.findViewById(R.id.sp_des)).setSelection(2); // 英语
		main.findViewById(R.id.ting).performClick();
		result.setText("");
		((Spinner) main.findViewById(R.id.sp_des)).setSelection(4); // 日语
		main.findViewById(R.id.ting).performClick();
		List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("TTSPlayer");
		assertTrue(spoken.get(0).msg, spoken.get(0).msg.matches("capKey=tts.cloud.serena,.* text=\\[en\\] 你好"));
		assertTrue(spoken.get(1).msg, spoken.get(1).msg.matches("capKey=tts.cloud.kyoko,.* text="));
	}

	@Test
	public void voiceAddsWhatWasSaid() {
		MainActivity main = openMain();
		MainActivity.et_src.setText("你好");
		System.setProperty("voice.said", "今天天气很好");
		main.findViewById(R.id.yuyin).performClick();
		assertEquals("你好今天天气很好", MainActivity.et_src.getText().toString());
	}

	@Test
	public void voiceWithNothingSaidToastsError() {
		MainActivity main = openMain();
		System.clearProperty("voice.said");
		main.findViewById(R.id.yuyin).performClick();
		assertEquals("没有听到说话（错误码：1）", ShadowToast.getTextOfLatestToast());
		assertEquals("", MainActivity.et_src.getText().toString());
	}

	@Test
	public void aboutOpensAndReturns() {
		MainActivity main = openMain();
		main.findViewById(R.id.guanyu).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(R.anim.in_from_right, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		about.findViewById(R.id.about_fan).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void newerVersionOffersUpdateOnce() throws Exception {
		server.stop(0);
		serve(2);
		PublicStatic.FRISTOPEN = 0;
		MainActivity main = openMain();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否更新应用？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https", download.getData().getScheme());
		assertEquals(1, PublicStatic.FRISTOPEN);
	}

	@Test
	public void updateCheckWithoutNewerVersionOrServer() throws Exception {
		PublicStatic.FRISTOPEN = 0;
		openMain();
		waitFor(() -> PublicStatic.FRISTOPEN == 1); // the server holds the app's own version
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server.stop(0);
		PublicStatic.FRISTOPEN = 0;
		openMain();
		waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
	}
}
