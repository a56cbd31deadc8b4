/*
 * Runs the translation screen. onCreate loads the speech account, starts the HCI cloud system and
 * a TTS player, then wires the spinners, buttons and source box; if any of those first three steps
 * fails, it returns early. translate turns the spinner labels into codes through the static map,
 * sends the request on a worker thread, and returns the result through handler to the read-only
 * result box. synth picks a voice by the target spinner position and speaks the result box through
 * mTtsPlayer, which onDestroy releases along with the system helper. A first-open version check
 * may offer a download, and two back presses within 800 ms exit through MyApplication.
 */
package com.baidu.translate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.baidu.translate.utils.MyApplication;
import com.baidu.translate.utils.PublicStatic;
import com.baidu.translate.utils.TranslateUtils;
import com.coderqi.publicutil.voice.AccountInfo;
import com.coderqi.publicutil.voice.HciCloudSysHelper;
import com.coderqi.publicutil.voice.MyRecognizerDialogLister;
import com.coderqi.publicutil.voice.VoiceToWord;
import com.iflytek.cloud.speech.SpeechSynthesizer;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sinovoice.hcicloudsdk.android.tts.player.TTSPlayer;
import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.common.CapabilityResult;
import com.sinovoice.hcicloudsdk.common.tts.TtsConfig;
import com.sinovoice.hcicloudsdk.common.tts.TtsInitParam;
import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ShowToast")
public class MainActivity extends Activity {

	private Spinner sp_src;
	private Spinner sp_des;
	/**
	 * Message codes for handler: a SUCCESS message carries the translated string in obj, while an
	 * ERROR message carries nothing.
	 */
	protected static final int ERROR = 1;
	protected static final int SUCCESS = 0;
	private EditText et_des;
	/**
	 * Static, so it holds the view of the most recently created instance; it is only assigned once
	 * onCreate gets past the account, system and player steps.
	 */
	public static EditText et_src;
	private Button fanyi;
	private Button ting;
	private ImageView image;
	private Button yuyin;
	private Button guanyu;
	private Toast toast;
	/**
	 * Maps the Chinese labels shown in the spinners to the language codes passed to
	 * TranslateUtils; a selected label missing from this map makes translate show a toast instead
	 * of sending. It is shared by all instances and filled once by the static block.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	private AccountInfo mAccountInfo;
	private HciCloudSysHelper mHciCloudSysHelper;
	MyRecognizerDialogLister recognizerListener;
	private SpeechSynthesizer synthesizer;
	
	/**
	 * Created in initPlayer and replaced in synth only for target position 0; other positions add
	 * capKey to the existing object, so parameters from earlier calls stay on it.
	 */
	private TtsConfig ttsConfig = null;
	private TTSPlayer mTtsPlayer = null;
	private int state = 0;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; onKeyUp measures the
	 * next press against it.
	 */
	public long firstTime = 0;
	/**
	 * 支持的语种
	 */
	static {
		map.put("自动检测", "auto");
		map.put("粤语", "yue");
		map.put("中文", "zh");
		map.put("英语", "en");
		map.put("日语", "jp");
		map.put("西班牙语", "spa");
		map.put("泰语", "th");
		map.put("俄罗斯语", "ru");
		map.put("德语", "de");
		map.put("荷兰语", "nl");
		map.put("韩语", "kor");
		map.put("法语", "fra");
		map.put("阿拉伯语", "ara");
		map.put("葡萄牙语", "pt");
		map.put("意大利语", "it");
		map.put("希腊语", "el");
	}

	/**
	 * Setup order matters: the account must load before the system helper starts, and the system
	 * must be up before initPlayer queries capabilities. Each early return leaves every view
	 * reference and listener below unset.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
      // Registered with the application object that onKeyUp later asks to exit.
      MyApplication.getInstance().addActivity(this);//退出程序
          //获取当前版本号
      versionCode =this.getVersionCode(this);
     
          //判断更新
     if(PublicStatic.FRISTOPEN ==0)
         this.getVersion(System.getProperty("update.server", "https://192.168.1.250") + "/trans/index.php?g=portal&m=impl&a=version");

		//加载账号信息
		mAccountInfo = AccountInfo.getInstance();
		// On failure onCreate returns right after the toast, so no buttons get listeners and the
		// spinners and text boxes stay null.
		boolean loadResult = mAccountInfo.loadAccountInfo(this);
		
		if(!loadResult){
			Toast.makeText(getApplicationContext(),"加载失败！",Toast.LENGTH_SHORT).show();
			return;
		}else{
			Toast.makeText(getApplicationContext(),"加载成功",Toast.LENGTH_SHORT).show();
		}
		
		//初始化HciCloudSystem
		mHciCloudSysHelper = HciCloudSysHelper.getInstance();
		// Any nonzero result counts as failure and ends setup without a toast.
		int sysInitResult = mHciCloudSysHelper.init(this);
		if(sysInitResult != 0){
			return;
		}
		boolean isPlayerInitSuccess = initPlayer();
		if (!isPlayerInitSuccess) {
			Toast.makeText(this, "播放器初始化失败", Toast.LENGTH_LONG).show();
			return;
		}
		
		yuyin = (Button) findViewById(R.id.yuyin);
		// Created here, but the voice button builds a fresh VoiceToWord on each tap instead of
		// using this listener directly.
		recognizerListener = new MyRecognizerDialogLister(this);
		yuyin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// A new VoiceToWord for every tap, so no recognizer state is kept between taps.
				VoiceToWord voice=new VoiceToWord(MainActivity.this, "YOUR_APP_ID");
				voice.GetWordFromVoice();
			}
		});
		

		sp_src = (Spinner) findViewById(R.id.sp_src);
		sp_des = (Spinner) findViewById(R.id.sp_des);
		
		fanyi=(Button) findViewById(R.id.fanyi);
		
		guanyu = (Button) findViewById(R.id.guanyu);
		guanyu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, AboutActivity.class);
				startActivity(intent);
				// Slides the about screen in from the right while this one leaves to the left.
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
		});
        //翻译按钮按下效果
		fanyi.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// Swaps the pressed and released drawables. Returning false leaves the event
				// unconsumed, so the button's normal click handling still runs.
				if(view.getId()==R.id.fanyi){
					if (event.getAction() ==MotionEvent.ACTION_DOWN)   
					{  
						fanyi.setBackgroundResource(R.drawable.fanyi);
					}  
					if(event.getAction() ==MotionEvent.ACTION_UP)   
					{  
						fanyi.setBackgroundResource(R.drawable.fanyisend);
					}  
				}
				return false;
			}
			
		});
         //源文本输入框拦截回车键
		et_src = (EditText) findViewById(R.id.et_src);
		et_src.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) 
			 {
				// Editor actions from the keyboard's action button come with a null event;
				// returning false lets the default handling proceed.
				if (event == null) {
					return false;
				}
				int keyCode = event.getKeyCode();
				if (keyCode == KeyEvent.KEYCODE_ENTER) 
				{
					 // Consuming Enter keeps the source text on a single line, because no newline
					 // is inserted.
					 return true;       
				}
				return false;
			}
		});
		
		et_des = (EditText) findViewById(R.id.et_des);
		// Disabled so the user cannot edit it; only handler and TranslateUtils in translate1 write
		// to it.
		et_des.setEnabled(false);
		
		ting=(Button) findViewById(R.id.ting);
         //播放按钮按下效果
		ting.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if(view.getId()==R.id.ting){
					if (event.getAction() ==MotionEvent.ACTION_DOWN)   
					{  
						ting.setBackgroundResource(R.drawable.fayin);
					}  
					if(event.getAction() ==MotionEvent.ACTION_UP)   
					{  
						ting.setBackgroundResource(R.drawable.fayinsend);
					}  
				}
				
				return false;
			}
		});
		// Looks up the same view again; this adds a touch listener alongside the click listener
		// set above.
		guanyu = (Button) findViewById(R.id.guanyu);

		guanyu.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (view.getId() == R.id.guanyu) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						guanyu.setBackgroundResource(R.drawable.guanyusend);
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {
						guanyu.setBackgroundResource(R.drawable.guanyu);
					}
				}

				return false;
			}
		});


		// Only warns; the buttons stay active, and a translate without a network ends in the ERROR
		// path.
		if(!isNetworkAvailable(this)){//判断网络是否可用
			Toast.makeText(getApplicationContext(),"当前没有可用网络！", Toast.LENGTH_LONG).show();
		}
	}

	/** 
	* 判断当前网络是否可用 
	* @param activity 
	* @return isNetworkAvilable 
	*/  
	public boolean isNetworkAvailable(Activity activity) {  
	  // Returns true at the first network whose state is CONNECTED. A null manager, a null list or
	  // an empty list all fall through to false. Each entry checked before the match has its state
	  // and type printed to standard output.
	  Context context = activity.getApplicationContext();  
	  // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）  
	  ConnectivityManager connectivityManager = (ConnectivityManager) context  
	    .getSystemService(Context.CONNECTIVITY_SERVICE);  
	  if (connectivityManager == null) {  
	  } else {  
	   // 获取网络连接管理的对象  
	   NetworkInfo[] info = connectivityManager.getAllNetworkInfo();  
	   if (info != null && info.length > 0) {  
	    for (int i = 0; i < info.length; i++) {  
	    	 System.out.println(i + "===状态===" + info[i].getState());
             System.out.println(i + "===类型===" + info[i].getTypeName());
	     // 判断当前网络状态是否为连接状态  
	     if (info[i].getState() == NetworkInfo.State.CONNECTED) {  
	      return true;  
	     }  
	    }  
	   }  
	  }  
	  return false;  
	}  




	/**
	 * Both are null-checked because onCreate may return before either is assigned; the player goes
	 * first, the reverse of the order they were set up in.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (mTtsPlayer != null) {
			mTtsPlayer.release();
		}
		if (mHciCloudSysHelper != null) {
			mHciCloudSysHelper.release();
		}
	}

	/**
	 * Does nothing until initPlayer has assigned the player. For the listen button it speaks the
	 * result box, and an IllegalStateException from the player becomes a state-error toast.
	 */
	public void onClick(View v) {
		if (mTtsPlayer == null) {
			return;
		}
		try {
			switch (v.getId()) {

			case R.id.ting:

				synth(et_des.getText().toString());

			default:
				break;
			}
		} catch (IllegalStateException e) {
			Toast.makeText(getBaseContext(), "状态错误", Toast.LENGTH_SHORT).show();
		}
		
	}

	private boolean initPlayer() {
		// 查询语音合成能力
		CapabilityResult sCapabilityList = new CapabilityResult();
		// Fills sCapabilityList with the capabilities the initialized system reports for "tts".
		HciCloudSys.hciGetCapabilityList("tts", sCapabilityList);
		
		// ------generate tts config-----
		TtsInitParam ttsInitParam = new TtsInitParam();
		// 设置语音合成能力
		ttsInitParam.addParam("initCapKeys", "tts.cloud.wangjing");
		// Each call adds another initCapKeys entry; synth later picks among these voices through
		// capKey.
		ttsInitParam.addParam("initCapKeys", "tts.cloud.kyoko");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.maged");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.thomas");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.narae");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.milena");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.diego");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.narisa");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.vera");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.sebastien");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.anna");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.audrey-ml");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.steffi");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.yannick");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.joana");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.xiaojie");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.haobo");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.alice-ml");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.damayanti");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.serena");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.daniel");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.javier");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.tom");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.monica");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.paulina");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.samantha");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.julie.fr");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.amelie");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.felix");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.allison");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.donna");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.jill");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.carol");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.aylin");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.yelda");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.claire");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.xander");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.melina");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.alexandros");
		ttsInitParam.addParam("initCapKeys", "tts.cloud.uyghur");

		// 数据路径：把files目录替换为lib目录
		String dataPath = getBaseContext().getFilesDir().getAbsolutePath()
				.replace("files", "lib");
		// Derives the native library folder from the files folder: for example,
		// /data/data/com.baidu.translate/files becomes /data/data/com.baidu.translate/lib.
		// String.replace changes every occurrence of "files" in the path, not only the last
		// segment.
		ttsInitParam.addParam("dataPath", dataPath);
		ttsInitParam.addParam("fileFlag", "android_so");

		mTtsPlayer = new TTSPlayer();
		ttsConfig = new TtsConfig();
		// TTSEventProcess receives the player's events, but all its callbacks are empty.
		mTtsPlayer.init(ttsInitParam.getStringConfig(), new TTSEventProcess());

		// 1：播放器空闲，初始化成功
		int playerState = mTtsPlayer.getPlayerState();
		// Any state other than idle after init counts as failure, and onCreate then stops with a
		// toast.
		if (playerState != 1) {
			return false;
		}

		return true;
	}
    
	private void synth(String text) {
		
		// Picks the voice from the target spinner's selected id. For example, id 3 selects
		// wangjing and id 1 selects xiaojie. Id 0 starts a fresh config, while ids above 15 add no
		// capKey and leave whatever the config already holds.
		if(sp_des.getSelectedItemId()== 0){
			   ttsConfig = new TtsConfig(); 
			   ttsConfig.addParam("capKey",	"tts.cloud.serena");
			}else if(sp_des.getSelectedItemId()==1){
				ttsConfig.addParam("capKey","tts.cloud.xiaojie");
			} else if (sp_des.getSelectedItemId() == 2) {
				ttsConfig.addParam("capKey",
						"tts.cloud.serena");
			} else if (sp_des.getSelectedItemId() == 3) {
				ttsConfig.addParam("capKey",
						"tts.cloud.wangjing");
			} else if (sp_des.getSelectedItemId() == 4) {
				ttsConfig.addParam("capKey",
						"tts.cloud.kyoko");
			} else if (sp_des.getSelectedItemId() == 5) {
				ttsConfig.addParam("capKey",
						"tts.cloud.diego");
			} else if (sp_des.getSelectedItemId() == 6) {
				ttsConfig.addParam("capKey",
						"tts.cloud.narisa");
			} else if (sp_des.getSelectedItemId() == 7) {
				ttsConfig.addParam("capKey",
						"tts.cloud.milena");
			} else if (sp_des.getSelectedItemId() == 8) {
				ttsConfig.addParam("capKey",
						"tts.cloud.anna");
			} else if (sp_des.getSelectedItemId() == 9) {
				ttsConfig.addParam("capKey",
						"tts.cloud.claire");
			} else if (sp_des.getSelectedItemId() == 10) {
				ttsConfig.addParam("capKey",
						"tts.cloud.narae");
			} else if (sp_des.getSelectedItemId() == 11) {
				ttsConfig.addParam("capKey",
						"tts.cloud.thomas");
			} else if (sp_des.getSelectedItemId() == 12) {
				ttsConfig.addParam("capKey",
						"tts.cloud.maged");
			} else if (sp_des.getSelectedItemId() == 13) {
				ttsConfig.addParam("capKey",
						"tts.cloud.vera");
			} else if (sp_des.getSelectedItemId() == 14) {
				ttsConfig.addParam("capKey",
						"tts.cloud.alice-ml");
			} else if (sp_des.getSelectedItemId() == 15) {
				ttsConfig.addParam("capKey",
						"tts.cloud.melina");
			}
		
		// ---- 设置合成音频格式 ----
		ttsConfig.addParam("audioFormat", "pcm16k16bit");

		// ---- 设置合成音频的语速 ----
		ttsConfig.addParam("speed", "5");
	
		// 2：正在播放，3：暂停
		if (mTtsPlayer.getPlayerState() == 2
				|| mTtsPlayer.getPlayerState() == 3) {
			// Stopping a playing or paused player brings it back to idle, so the check below can
			// start the new text.
			mTtsPlayer.stop();
		}
		
		// 语音合成 获取回调数据
		if (mTtsPlayer.getPlayerState() == 1) {
			// Plays only from the idle state; any other state shows the internal-state toast and
			// nothing is spoken.
			mTtsPlayer.play(et_des.getText().toString(), ttsConfig.getStringConfig());
		} else {
			Toast.makeText(this, "播放器内部状态错误", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * 单击 翻译
	 * @param v
	 */
	public void translate(View v){
			//1.拿到源语言的文字
			String language = sp_src.getSelectedItem().toString();
			//判断源语言文字是否正确
			if(!map.containsKey(language)){
				Toast.makeText(this, "不存在该语言", Toast.LENGTH_SHORT).show();
			}else{
				// Declared final so the Runnable below can capture it along with desLanguage and
				// srcText.
				final String srcLanguage = map.get(language);
				language = sp_des.getSelectedItem().toString();
				if(!map.containsKey(language)){
					Toast.makeText(this, "不存在该语言", Toast.LENGTH_SHORT).show();
				}else{
					// Trimmed before sending; an empty box is still sent as an empty string.
					final String srcText = et_src.getText().toString().trim();
					final String desLanguage = map.get(language);
					System.out.println("源语言为:"+srcLanguage+" 目标语言为:"+desLanguage+" 翻译的内容为:"+srcText);
					//2.进行网络连接,获得翻译后的结果
					new Thread(new Runnable() {
					
						@Override
						public void run() {
							//进行网络请求
							String desText=TranslateUtils.translateByHttpPost(srcLanguage, desLanguage, srcText);
							// TranslateUtils signals failure with null, which becomes an ERROR
							// message with no payload.
							if(desText!=null){
								Message msg =Message.obtain();
								msg.what=SUCCESS;
								msg.obj=desText;
								// handler was created on the main thread, so the result reaches
								// the result box on the UI thread and not on this worker.
								handler.sendMessage(msg);
							}else{
								Message msg =Message.obtain();
								msg.what=ERROR;
								handler.sendMessage(msg);
						}
					}
				}).start();
				}
				
			}
			
		}
	
	
	/**
	 * Same label-to-code lookup as translate, but it hands et_des itself to TranslateUtils instead
	 * of using a worker thread and handler.
	 */
	public void translate1(View v){
		//1.拿到源语言的文字
		String srcLanguage = sp_src.getSelectedItem().toString();
		//判断源语言文字是否正确
		if(!map.containsKey(srcLanguage)){
			Toast.makeText(this, "不存在该语言", Toast.LENGTH_SHORT).show();
		}else{
			srcLanguage = map.get(srcLanguage);
			String desLanguage = sp_des.getSelectedItem().toString();
			if(!map.containsKey(desLanguage)){
				Toast.makeText(this, "不存在该语言", Toast.LENGTH_SHORT).show();
			}else{
				String srcText = et_src.getText().toString().trim();
				desLanguage = map.get(desLanguage);
				System.out.println("源语言为:"+srcLanguage+" 目标语言为："+desLanguage+" 翻译的内容为："+srcText);
				//2.网络发送请求
				TranslateUtils.translateByHttpMasterPost(et_des,srcLanguage, desLanguage, srcText);
				}
				
			}
			
		}
	
	//主线程的handler
	private Handler handler = new Handler(){
		// Runs on the main thread. SUCCESS writes the string into the result box, ERROR shows a
		// toast, and other codes are ignored.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				String desText = (String) msg.obj;
				et_des.setText(desText);
				break;
			case ERROR:
				Toast.makeText(getApplicationContext(), "翻译出错", Toast.LENGTH_SHORT).show();
				break;			
			}
		};
	};
	
	@SuppressWarnings("unused")
	private String getLanguageEnv() {
		// Builds a locale tag only for Chinese and Portuguese. For example, zh with country CN
		// gives "zh-CN", zh with HK stays "zh", and en gives "en". The country is lowercased
		// before being compared.
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		String country = l.getCountry().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
			} else if ("tw".equals(country)) {
				language = "zh-TW";
			}
		} else if ("pt".equals(language)) {
			if ("br".equals(country)) {
				language = "pt-BR";
			} else if ("pt".equals(country)) {
				language = "pt-PT";
			}
		}
		return language;
	}

	/**
	 * Every callback is empty, so player errors, state changes and progress are not reported
	 * anywhere.
	 */
	private class TTSEventProcess implements TTSPlayerListener {
		
		@Override
		public void onPlayerEventPlayerError(TTSCommonPlayer.PlayerEvent playerEvent,
				int errorCode) {
		}

		@Override
		public void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent playerEvent) {
			
		}

		@Override
		public void onPlayerEventProgressChange(TTSCommonPlayer.PlayerEvent playerEvent,
				int start, int end) {
			
		}

	}
	/*
	 * 版本更新
	 * */
	
	int versionCode;
	/**
	 * 请求版本信息，新版本存在时询问是否更新
	 * 
	 * @param str 版本查询地址，返回json格式的String
	 */
	public void getVersion(String str) {

		// The request runs asynchronously through xUtils; getVersion returns at once and the
		// callbacks below handle the reply.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, str,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failure leaves FRISTOPEN at 0, so the check repeats on the next
						// onCreate.
						Toast.makeText(MainActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						super.onLoading(total, current, isUploading);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
                         // Set before parsing, so a malformed or non-update reply also stops later
                         // checks.
                         PublicStatic.FRISTOPEN=1;//确保只检查一次
						String pro = responseInfo.result;// 返回的json格式的String
						JSONObject jo;

						try {
							jo = new JSONObject(pro);
							String code = jo.getString("code");

							Log.e("+++++++++++++", code);
							// Only code "2" is acted on; in that case result holds a nested JSON
							// string with a version field. Any other code is logged and ignored.
							if ("2".equals(code)) {

								JSONObject jo2 = new JSONObject(jo
										.getString("result"));
								String version = jo2.getString("version");
								Log.e("+++++++++++++ppppppp", version);
								int ver = Integer.parseInt(version);

								// Compared with the installed version code, for example installed
								// 3 and server 4 shows the dialog, while server 3 does nothing. A
								// failed lookup leaves versionCode at -1, so any non-negative
								// server version prompts.
								if (ver > versionCode) {
									// 询问框
									new AlertDialog.Builder(MainActivity.this)
											.setTitle("提示")
											.setMessage("是否更新应用？")
											.setNegativeButton("稍后再说", null)
											.setPositiveButton(
													"更新",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// 跳转到应用下载路径
															Uri uri = Uri
																	.parse("https://www.appupdates.example/PB_Project_COMS.apk ");
															// Opens the download address in whatever app handles
															// ACTION_VIEW for it; choosing "later" just closes
															// the dialog.
															Intent it = new Intent(
																	
																	Intent.ACTION_VIEW,
																	uri);
															startActivity(it);
														}
													}).show();
								}

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * 获得自身版本号
	 * 
	 * @param context
	 * @return 版本号，获取失败时为-1
	 */
	public static int getVersionCode(Context context) {
		// Stays -1 when the package lookup throws, which is the value callers see on failure.
		int versionCode = -1;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packInfo.versionCode;
			Log.e("+++++++++++++===", versionCode + "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/*
	 * 再按一次返回键退出程序
	 * */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The first back press shows a toast and records its time. For example, with firstTime 0,
		// a press at 10000 ms gives a gap over 800, so the toast shows and firstTime becomes
		// 10000. A press at 10500 (gap 500) exits, while one at 11000 (gap 1000) shows the toast
		// again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long secondTime = System.currentTimeMillis();
			if (secondTime - firstTime > 800) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;

			} else {
				MyApplication.getInstance().exit();
			}
			}
		
		// Reached for every other key and after the exit path; only the toast branch consumes the
		// event.
		return super.onKeyUp(keyCode, event);
	}
}
