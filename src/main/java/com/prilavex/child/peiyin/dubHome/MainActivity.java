/*
 * Runs the app's main tabbed screen. onCreate calls init, setupView and getData in that order.
 * init caches the user and uid, replays any web-to-app action saved in preferences, starts push
 * and registers a login receiver. setupView builds the home, rank and Me tabs through TabManager,
 * and getData starts a version check whose onSuccess callback may show an update dialog. The
 * Me-tab fragment is reached from several paths: activity results are forwarded to it and the
 * login broadcast resets it. The back key opens an exit dialog that ends the process, and the
 * static isToShowSpace flag switches to the Me tab on the next resume.
 */
package com.prilavex.child.peiyin.dubHome;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.SystemUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.fragment.HomeFragment;
import com.prilavex.child.peiyin.fragment.RankFragment2;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.Version;
import com.prilavex.child.peiyin.search.SearchActivity;
import com.prilavex.child.peiyin.setting.SettingActivity;
import com.prilavex.child.peiyin.space.MeSpaceFragment;
import com.prilavex.child.peiyin.space.webview.WebNativeModule;
import com.prilavex.child.peiyin.task.GetVersionTask;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.TabManager;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * setupView calls mTabHost.setup() directly, so mTabHost must already be injected from this layout
 * when super.onCreate returns.
 */
@ContentView(R.layout.activity_weiyi_main)
public class MainActivity extends BaseFragmentActivity implements TabManager.OnTabChangeListener, View.OnClickListener
		, GetVersionTask.ITaskResult
		, BroadCastReceiverUtil.OnReceiveBroadcast {
	/** 首页 */
	private static final String	TAG_HOME				= "home";
	/** 展示 */
	private static final String	TAG_SHOW				= "show";
	/** 群动态 */
	private static final String	TAG_GROUP				= "group";
	/** 我的 */
	private static final String	TAG_ME					= "me";

	private static final String	TAG						= "MainActivity";

	/**
	 * A result code from SettingActivity, matched only together with REQUEST_CODE_SETTING, that
	 * makes onActivityResult finish this screen and possibly open LoginActivity.
	 */
	public static final int		RESULT_CODE_EXIT		= 32;
	public static final int		REQUEST_CODE_SETTING	= 67;

	/** 展示未读标示 */
	private ImageView			ivUnread, liveNew;
	
	/** 群动态未读 */
	private TextView			tvGroupUnreadNum;

	@InjectView(R.id.weiyi_tabhost)
	private TabHost				mTabHost;
	/** TAB views管理者 */
	private TabManager			mTabManager;

	private DataBaseHelper		baseHelper;
	
	private LoginCtrl			loginCtrl;
	
	private User				user;
	
	private int					uid;

	private SimpleAlertDialog	exitAppDialog;
	
	/**
	 * The positive button finishes the activity, reports the process kill to Umeng so analytics
	 * data is saved, and then exits the JVM. The negative button does nothing and leaves the
	 * activity running.
	 */
	private SimpleAlertDialog.onButtonClick	exitAppButtonClick		= new SimpleAlertDialog.onButtonClick() {
															@Override
															public void onPosBtnClick() {
																finish();
																MobclickAgent.onKillProcess(MainActivity.this);
																System.exit(0);
															}
															
															@Override
															public void onNegBtnClick() {
																
															}
														};
														
	/**
	 * Static so that other screens can set it without a reference to this activity. onResume reads
	 * it once, switches to tab index 2 and clears it, so each set causes one switch.
	 */
	public static boolean		isToShowSpace;
	
	private String				mCurrentTAG				= "";
	
	private long				exitTime				= 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CLog.d(TAG, "onCreate");

		// These calls run in order on the UI thread. The receiver that init registers uses
		// mTabManager, which setupView creates, and it cannot run until onCreate returns.
		init();
		setupView();
		getData();
		// Built once here and reused on every back press in onKeyDown, which assumes onCreate has
		// finished.
		exitAppDialog = new SimpleAlertDialog(MainActivity.this, exitAppButtonClick, this.getResources().getString(R.string.intl_exit_qupeiyin));
		exitAppDialog.setPosBtnTextColor(getResources().getColor(R.color.text_red));
	}

	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CLog.d(TAG, "onNewIntent");
	}

	
	@Override
	protected void onDestroy() {
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastreceiver);
		super.onDestroy();
	}

	
	/**
	 * Caches the user and uid once. Only the login broadcast refreshes user afterwards, and it
	 * does not refresh uid.
	 */
	private void init() {
		MobclickAgent.updateOnlineConfig(this);// umeng online parameter
		((IShowDubbingApplication)getApplication()).finishLoginGuideActivity();
		loginCtrl = new LoginCtrl();
		baseHelper = DataBaseHelper.getInstance();
		user = IShowDubbingApplication.getInstance().getUser_2();
		uid = IShowDubbingApplication.getInstance().getUid();

		handleWebAction();

		IShowDubbingApplication.getInstance().getUmengPushHelper().startUmengPush();
		// The returned receiver is kept in a field so onDestroy can unregister the same instance.
		broadcastreceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this,
				new String[] {"com.prilavex.child.peiyin.intent.action.USER_LOGIN"}, this);
	}

	
	/**
	 * The saved URI is cleared before it is handled, so a recreated activity does not launch it
	 * again. If WebNativeModule returns no Intent for the string, nothing starts. A missing or
	 * empty value is only logged.
	 */
	private void handleWebAction() {
		String dataStr = CacheUtils.getStringFromSharePrefs(this, "file_temp", "key_web_to_app_uri",
				null);
		if (dataStr != null && !dataStr.isEmpty()) {
			CacheUtils.saveStringToSharePrefs(this, "file_temp", "key_web_to_app_uri", null);
			CLog.d(TAG, "handleWebAction dataStr:" + dataStr);
			Intent intent = new WebNativeModule().getActionIntent(this, dataStr);
			if (intent == null) {
				CLog.d(TAG, "handleWebAction intent == null");
			} else {
				startActivity(intent);
			}
		} else {
			CLog.d(TAG, "handleWebAction dataStr == null || dataStr.isEmpty()");
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setupView() {
		// A TabHost not owned by a TabActivity must be set up before tabs are added.
		mTabHost.setup();

		mTabManager = new TabManager(this, mTabHost, R.id.mytabcontent);
		mTabManager.setTabChangeListener(this);
		mTabHost.setCurrentTab(0);

		// Tabs are added in a fixed order (0 home, 1 rank, 2 Me). onResume's setCurrentTab(2)
		// relies on index 2 being the Me tab.
		mTabManager.addTab(
				mTabHost.newTabSpec(TAG_HOME).setIndicator(composeLayout(R.layout.tab_home_layout)),
				HomeFragment.class, null);
		mTabManager.addTab(
				mTabHost.newTabSpec(TAG_SHOW).setIndicator(composeLayout(R.layout.tab_follow_layout)),
				RankFragment2.class, null);
		mTabManager.addTab(
				mTabHost.newTabSpec(TAG_ME).setIndicator(composeLayout(R.layout.tab_set_layout)),
				MeSpaceFragment.class, null);

		// setReadState uses ivUnread and needs it to be non-null when called.
		ivUnread = (ImageView)findViewById(R.id.unread_num);
		tvGroupUnreadNum=(TextView)findViewById(R.id.tv_group_message_unread);
	}
	private void getData(){
		// This activity is both the context and the result callback, so a successful check arrives
		// in onSuccess.
		new GetVersionTask(this,this).execute();
	}

	private View composeLayout(int viewId) {
		// Inflating with a null parent ignores the root's layout params, so the TabHost indicator
		// sizes the view.
		return LayoutInflater.from(this).inflate(viewId, null);
	}

	/**
	 * Maps a tab tag to an Umeng event id. Unknown tags send no event.
	 */
	@Override
	public void onTabChanged(String tabId, int position) {
		if (TAG_HOME.equals(tabId)) {
			IShowDubbingApplication.getInstance().youmengEvent("event_id_home_zhuye_click");
		} else if (TAG_GROUP.equals(tabId)) {
			IShowDubbingApplication.getInstance().youmengEvent("event_id_home_group_click");
		} else if (TAG_SHOW.equals(tabId)) {
			IShowDubbingApplication.getInstance().youmengEvent("event_id_home_rank_click");
		} else if (TAG_ME.equals(tabId)) {
			IShowDubbingApplication.getInstance().youmengEvent("event_id_home_me_click");
		}
	}

	
	/**
	 * The search and settings actions depend on mCurrentTAG. tab_cover and fl_space_introduce each
	 * hide both views, so tapping either one removes the overlay that coverTab shows.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.actionbar_next_step:
				if (mCurrentTAG.equals(TAG_HOME)) {
					startActivity(SearchActivity.createIntent(this));
				} else if (mCurrentTAG.equals(TAG_ME)) {
					startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_CODE_SETTING);
				}
				break;
				
			case R.id.tab_cover:
				findViewById(R.id.fl_space_introduce).setVisibility(View.GONE);
				v.setVisibility(View.GONE);
				break;
				
			case R.id.fl_space_introduce:
				findViewById(R.id.tab_cover).setVisibility(View.GONE);
				v.setVisibility(View.GONE);
				break;
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result first goes to the Me-tab fragment, so results for requests it started reach
		// it. After that, the settings exit case is handled here.
		super.onActivityResult(requestCode, resultCode, data);
		CLog.d(TAG, "onActivityResult requestCode:" + requestCode);
		Fragment frFragment = mTabManager.getFrFragmentByTag(TAG_ME, 0);
		handleOnActivityResult(frFragment, requestCode, resultCode, data);
				
		if(requestCode == REQUEST_CODE_SETTING)
		{
			if(resultCode == RESULT_CODE_EXIT)
			{
				// When resultCode is RESULT_CODE_EXIT, this requires a non-null data Intent. A
				// missing is_guest extra counts as not a guest.
				boolean isGuest = data.getBooleanExtra("is_guest", false);
				finish();
				// Guests leave without a login prompt. Other users are sent to LoginActivity with
				// is_from_main set to true.
				if(!isGuest)
					startActivity(new Intent(this, LoginActivity.class).putExtra("is_from_main",true));
			}
		}
	}
	
	private void handleOnActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
		// The fragment is null while the Me tab has not been created yet. In that case the result
		// is not forwarded.
		if (fragment != null) {
			CLog.d(TAG, "handleOnActivityResult fragment != null");
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = false;
		// The back press is consumed, so the default finish never runs and the dialog decides
		// whether to exit. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitAppDialog.show();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	
	/** 红点可见性 */
	public void setReadState(boolean flag) {
		ivUnread.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
	}

	
	public void setLiveNewDisplay(boolean flag) {
		// Does nothing while liveNew is null.
		if (liveNew != null){
			liveNew.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
		}
	}
	// 更新版本
	@Override
	public void onSuccess(final Version version) {
		if (version != null) {
			if(version.versioncode>SystemUtils.getAppVersionCode(this)){
				showUpdateDialog(version);
			}
		}
	}
	
	
	/**
	 * The dialog cannot be cancelled, so the user must choose a button. Positive opens
	 * version.download through ACTION_VIEW. The negative label reads cancel only when keyupdate is
	 * 0 and exit otherwise, but the activity finishes only when keyupdate is 1. For example, with
	 * keyupdate 2 the label reads exit and the click only dismisses.
	 */
	private void showUpdateDialog(final Version version){
		Dialog alertDialog = new AlertDialog.Builder(this).setTitle(this.getResources().getString(R.string.intl_update_point))
				.setMessage(version.info)
				.setPositiveButton(this.getResources().getString(R.string.intl_update), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(version.download);
						intent.setData(content_url);
						startActivity(intent);
					}
				}).setNegativeButton(version.keyupdate==0? this.getResources().getString(R.string.app_cancel):this.getResources().getString(R.string.intl_exit),
						new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
						if(version.keyupdate==1){
							dialog.dismiss();
							MainActivity.this.finish();
						}else{
							dialog.dismiss();
						}
					}
				}).create();
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if (isToShowSpace) {
			mTabHost.setCurrentTab(2);
			isToShowSpace = false;
		}
	}
	
	/**
	 * Shows the overlay that onClick removes when tab_cover or fl_space_introduce is tapped.
	 */
	public void coverTab() {
		findViewById(R.id.tab_cover).setVisibility(View.VISIBLE);
	}
	
	private BroadcastReceiver	broadcastreceiver;
	
	/** 群动态未读私信数 */
	private int groupMessageUnreadNum;
	
	public int getGroupMessageUnreadNum(){
		return groupMessageUnreadNum;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any null argument or other action is ignored. After a login, the cached user is
		// refreshed and the Me fragment is reset so it is rebuilt for the new account.
		if (context != null && intent != null && intent.getAction() != null) {
			if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.USER_LOGIN")) {
				user = IShowDubbingApplication.getInstance().getUser_2();
				mTabManager.resetFrFragmentByTag(TAG_ME, 0);
			}
		}
	}
}
