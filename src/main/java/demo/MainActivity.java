/*
 * Hosts the game engine view and the two ad containers, and starts the ad SDK. onCreate sets a
 * full-screen window, publishes itself through JSBridge, shows a splash dialog, builds the engine
 * and layout in initEngine, then initializes the SDK. initEngine connects a runtime proxy to the
 * engine, inflates the layout, adds the engine view to the game container and hands the banner and
 * chaping containers to Func. A second path, checkApkUpdate, loads the config, checks the network,
 * can run an update check, and calls initEngine once the check reports AR_CHECK_UPDATE. Engine
 * lifecycle calls are forwarded only after initEngine has finished.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.micro.zuma.R;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {
	/**
	 * Created in initEngine and null until then, which is why the lifecycle methods check isLoad.
	 */
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	public FrameLayout gameContainer;
	public FrameLayout mBannerContainer;
	public FrameLayout mChapingContainer;
	public static SplashDialog mSplashDialog;
	/**
	 * Set at the end of initEngine; guards the engine lifecycle calls below.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, and initEngine sets it
		// later.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before anything else so Func and the ad classes, which read JSBridge.mMainActivity,
		// have an activity to use.
		JSBridge.mMainActivity = this;
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		// The engine view and the ad containers exist before the ad SDK is started.
		initEngine();
		TTAdSdk.init(this,
				new TTAdConfig.Builder()
						.appId("YOUR_APP_ID")
						.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
						.appName("埃及祖玛")
						.titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
						.allowShowNotify(true) //是否允许sdk展示通知栏提示
						.allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
						.debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
						.directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,TTAdConstant.NETWORK_STATE_4G) //允许直接下载的网络状态集合
						.supportMultiProcess(false)//是否支持多进程，true支持
						.build());
	}
	public void initEngine()
	{
		//创建代理
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		//设置本地化
		mPlugin.game_plugin_set_option("localize","true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		//初始化
		mPlugin.game_plugin_init(3);
		//得到视图
		View view = mPlugin.game_plugin_get_view();

		//加载试图到容器
		setContentView(R.layout.activity_main);
		// These lookups only work after setContentView has inflated the layout.
		gameContainer = findViewById(R.id.game_container);
		mBannerContainer = findViewById(R.id.banner_container);
		// Func and the ad classes read these static references, so they must be set before any
		// banner or chaping is shown.
		Func.mBannerContainer = mBannerContainer;
		mChapingContainer = findViewById(R.id.chaping_container);
		Func.mChapingContainer = mChapingContainer;
		gameContainer.addView(view);
		isLoad = true;
	}
//网络是否打开
	public boolean isOpenNetwork(Context context){
		// When the config turns the check off, the network is treated as open.
		if(config.GetInstance().m_bCheckNetwork == false)
			return true;

		//获取网络状态
		ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network means offline; otherwise the network must be both available and
		// connected.
		if(connManager.getActiveNetworkInfo() != null)
		 return  (connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected());
		return false;
	}

	//进入设置网络页面
	public void settingNetwork(final Context context, final int p_nType){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系")
				.setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					//获取手机系统版本号
					Intent intent;
					// Above API 10 (GINGERBREAD_MR1) the wireless-settings action is used; older
					// versions open the settings component by its class name.
					if(Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1)
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					else {
						intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings",
								"com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction(Intent.ACTION_VIEW);
					}
					((Activity)context).startActivityForResult(intent,p_nType);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Declining cancels the dialog and finishes the activity.
				dialog.cancel();
				((Activity)context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		// Touches outside the dialog do not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	//检测安装包是否更新
	public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback){
		if(isOpenNetwork(context)){
			// Any value other than "0", which is also the default when the key is missing, runs
			// the app's own update check.
			String handleUpdateApk = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
			if(!"0".equals(handleUpdateApk)){
				//检测更新
				Log.e("0","==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(context, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer aInteger) {
						Log.e("",">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(aInteger);
					}
				});
			}else{
				Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
				// Reports AR_CHECK_UPDATE directly, which the caller treats as success and answers
				// by starting the engine.
				callback.onReceiveValue(AR_CHECK_UPDATE);
			}
		}else{
			//设置网络
			settingNetwork(context, AR_CHECK_UPDATE);
		}
	}
	/**
	 * Serves both as the success value in the callback and as the request code for the settings
	 * screen, so returning from settings re-runs the check in onActivityResult.
	 */
	public static final int AR_CHECK_UPDATE = 1;
	public void checkApkUpdate(Context context){
		// The config is read from the packaged assets first, because isOpenNetwork and the update
		// flag both read it.
		InputStream in = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(in);
		//检测更新安装包
		checkApkUpdate(context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer aInteger) {
				//返回网络正常
				if(aInteger == AR_CHECK_UPDATE){
					//初始化引擎
					initEngine();
					return;
				}
				// Any result other than AR_CHECK_UPDATE closes the activity.
				finish();
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
			// Returning from the network settings repeats the whole check, including the config
			// load.
			case AR_CHECK_UPDATE:
				//重新检测是否网络是否已打开
				checkApkUpdate(this);
				break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();

		// Lifecycle calls are skipped until initEngine has created the engine.
		if(isLoad)
			mPlugin.game_plugin_onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(isLoad)
			mPlugin.game_plugin_onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(isLoad)
			mPlugin.game_plugin_onDestory();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
