/*
 * Runs the launch screen. On the main thread it records a deep-link URI, reads the relogin flag,
 * clears caches after a version change, creates cache folders and fills in default settings. A
 * background task then binds the guest, handles a version upgrade, starts location, syncs course
 * and album names, rebuilds contacts, loads account-bind info and fills in the user type. Back on
 * the main thread it opens MainActivity with the message service, refreshes the user data first,
 * or opens intentClass as a visitor, and then finishes. The version check in init reads the stored
 * version code before handleDiffVersion overwrites it in the background.
 */
package com.prilavex.child.peiyin.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.contactor.Contactor;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.database.searchCourseAuto.SearchCourseAuto;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.model.AccountBindInfo;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.UserType;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.util.HttpException;
import com.prilavex.child.peiyin.search.SearchCourseOrAlbum;
import com.prilavex.child.peiyin.services.message.ConvertToMessage;
import com.prilavex.child.peiyin.services.message.MessageService;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

	protected static final String TAG = "SplashActivity";
	/**
	 * Captured in init. Routing in onPostExecute uses this snapshot, not the user fetched again by
	 * the background helpers.
	 */
	private User user;
	private NetInterface netInterface;
	private boolean isRelogin; // 是否为重新登录进入，此时按返回键退出应用
	/**
	 * Assigned only in getAccountBindInfo, and every path there assigns MainActivity.
	 */
	private Class<?> intentClass;
	private ConvertToMessage convertToMessage;
	private DataBaseHelper dataBaseHelper;
	private AccountBindInfo accountBindInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// handleWebAction and getIntentData only read the intent; init must run before the
		// background task because that task uses netInterface, dataBaseHelper and
		// convertToMessage.
		handleWebAction();
		getIntentData();
		init();
		asyncHandleData();
	}
	
	private void handleWebAction() {
		Intent intent = getIntent();		
		String action = intent.getAction();
		
		// A URI is stored only for VIEW intents whose scheme is "englishtalk" (any case) and whose
		// data string is non-empty; other intents are just logged.
		if(!Intent.ACTION_VIEW.equalsIgnoreCase(action)){
			//防止其他点击启动的操作进来
			CLog.d(TAG, "handleWebAction getAction:" + intent.getAction());
		}else{
			String appName = intent.getScheme();
			if(appName == null){
				CLog.d(TAG, "handleWebAction appName == null");
				return;
			}
			
			if(appName.isEmpty()){
				CLog.d(TAG, "handleWebAction appName.isEmpty()");
				return;
			}
			
			if(!appName.equalsIgnoreCase("englishtalk")){
				//不是自己的协议直接返回
				CLog.d(TAG, "handleWebAction 不是跳转英语趣配音的请求");
				return;
			}
			
			String dataStr = intent.getDataString();
			if(dataStr != null && !dataStr.isEmpty()){
				CLog.d(TAG, "handleWebAction dataStr:" + dataStr);
				// Saved under file_temp/key_web_to_app_uri.
				CacheUtils.saveStringToSharePrefs(SplashActivity.this, "file_temp", "key_web_to_app_uri", dataStr);
			}else{
				CLog.d(TAG, "handleWebAction dataStr == null || dataStr.isEmpty()");
			}
		}
	}

	private void init() {
		netInterface = NetInterface.getInstance();
		user = IShowDubbingApplication.getInstance().getUser_2();
		dataBaseHelper = DataBaseHelper.getInstance();
		convertToMessage = new ConvertToMessage(SplashActivity.this);
		
		checkFirstLoginInNewVersion();
		makeCacheDir(); // 创建缓存目录
		initSetting();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to false when the extra is absent.
			isRelogin = intent.getBooleanExtra("relogin", false);
		}
		
		CLog.d(TAG, "getIntentData isRelogin:" + isRelogin);
	}

	protected void asyncHandleData() {
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				bindGuest();//判断是否要游客绑定
				handleDiffVersion();//判断是否升级了版本
				LocationUtil.init(SplashActivity.this);//初始化定位
				
				try {
					downloadAllCourseName(); // 下载全部的课程名称
				} catch (Exception e1) {	
					e1.printStackTrace();
				}
				modifyDatabase();

				getAccountBindInfo();
				
				updateUser();				
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// There are three routes. A user with a non-blank msglog_url gets the message
				// service and MainActivity. A user without it gets RefreshUserDataTask. No user
				// means a visitor and intentClass with is_from_main set. finish runs after each.
				if(user != null){
					//如果有user信息则说明已经登陆过了
					CLog.v(TAG, ""+netInterface.getUid());
					if(!StringUtils.isAllWhiteSpace(user.msglog_url)){
						startMessageService(); // 启动消息service,登入成功以后就应该启动messageservice
						startActivity(new Intent(SplashActivity.this, MainActivity.class));
					} else{
						//没有msglog_url，则刷新用户数据
						new RefreshUserDataTask(SplashActivity.this).execute();
					}
				} else {
					//没有拿到user信息，说明没有登陆，或者已经退出登陆
					User.getVisitor(SplashActivity.this);
					startActivity(new Intent(SplashActivity.this, intentClass).putExtra("is_from_main", true));
	            }
				finish();
			}
			
		}.execute();
	}
	
	/**
	 * 下载全部的课程名称
	 * 用于热搜的自动补全的功能
	 * @throws Exception 
	 */
	private void downloadAllCourseName() throws Exception{
		User user = IShowDubbingApplication.getInstance().getUser_2();
		
		// Course names are synced only for a logged-in user.
		if(user == null){
			CLog.d(TAG, "downloadAllCourseName user == null说明未登录,所以不去下载用户数据");
			return;
		}
		
		// These are the update times of the newest stored course and album entries, or 0 when none
		// exist. They are sent as decimal strings, so an empty table sends "0".
		long courseTime = 0, albumTime = 0;
		SearchCourseAuto courseAuto = DataBaseHelper.getInstance().findNewestCourseSearchCourseAuto();
			
		if (courseAuto != null) {
			courseTime = courseAuto.getUpdate_time();
		}
		SearchCourseAuto albumAuto = DataBaseHelper.getInstance().findNewestAlbumSearchCourseAuto();

		if (albumAuto != null) {
			albumTime = albumAuto.getUpdate_time();
		}
		
		SearchCourseOrAlbum result = NetInterface.getInstance().getAllCourseName(courseTime + "", albumTime + "");
		
		if (result != null) {
			List<SearchCourseAuto> courseList = result.course;
			List<SearchCourseAuto> albumList = result.album;
			if (albumList != null) {
				// Album entries are tagged with type 1 before being merged into the course list;
				// course entries keep the type they arrived with.
				for (SearchCourseAuto auto : albumList) {
					auto.setType(1);
				}
			}
			
			courseList.addAll(albumList);
			
			// The merged list is saved only when it has at least one entry.
			if (courseList.size() > 0) {
				DataBaseHelper.getInstance().saveOrUpdateSearchCourseAutoList(courseList);
			}
		}
	}
	
	/**
	 * 更新user信息
	 */
	private void updateUser() {
		// Returns early when there is no user or the type is already known. A failed fetch is
		// printed and leaves the stored user unchanged.
		User user = IShowDubbingApplication.getInstance().getUser_2();
		//user == null 说明没有用户消息时，表示未登录，或者软件已卸载
		if(user == null){
			CLog.d(TAG, "updateUser user == null 没有用户消息时，表示未登录，或者软件已卸载");
			return;
		}
		
		//此时说明用户类型信息已经获取到了
		if(user.type != null){
			CLog.d(TAG, "user.type != null 用户类型信息已经获取到了");
			return;
		}
		
		UserType type = null;
		try {
			type = netInterface.getUserType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(type == null){
			CLog.d(TAG, "userType == null 获取用户类型为空");
			return;
		}
		
		//修改信息并保存
		user.type = new LoginCtrl().getUserType(type);
		// Persists the user after LoginCtrl converts the fetched type.
		netInterface.saveUser(SplashActivity.this, user);
	}
	
	/**
	 * 判断应该登陆时跳到哪一个界面
	 */
	private void getAccountBindInfo() {
		try {
			// Uses the cached bind info from file_json_cache/key_account_bind_info. Otherwise it
			// fetches the info by device id and caches it when non-null. The sum of the four flags
			// is above zero when any account is bound.
			accountBindInfo = (AccountBindInfo) OtherUtils
					.getObjectFromJsonSharePrefs(
							this, "file_json_cache",
							"key_account_bind_info",
							new TypeToken<AccountBindInfo>() {}.getType());
			
			if (accountBindInfo == null) {
				//用设备id拿绑定信息
				accountBindInfo = netInterface.getUserTypeByDeviceid(
						this, SystemUtils.getDeviceId(this));
				if (accountBindInfo != null) {
					OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this,
							"file_json_cache",
							"key_account_bind_info", accountBindInfo);
				}
			}
			
			if (accountBindInfo != null
					&& (accountBindInfo.is_mobile + accountBindInfo.is_qq
							+ accountBindInfo.is_weibo + accountBindInfo.is_wechat > 0)) {
				intentClass = MainActivity.class;
			} else {
				intentClass = MainActivity.class;
			}
		} catch (Exception e) {
			// An exception during loading or fetching still leaves intentClass set.
			intentClass = MainActivity.class;
		}
	}

	private void initSetting() {
		// 初始化设置
		if (CacheUtils.getIntFromSharePrefs(this, "file_setting",
				"key_auto_play_in_wifi", -1) == -1)
			CacheUtils.saveIntToSharePrefs(this, "file_setting",
					"key_auto_play_in_wifi", 1);

		if (CacheUtils.getIntFromSharePrefs(this, "file_setting",
				"key_comment_notify", -1) == -1)
			CacheUtils.saveIntToSharePrefs(this, "file_setting",
					"key_comment_notify", 1);

		if (CacheUtils.getIntFromSharePrefs(this, "file_setting",
				"key_private_talk_notify", -1) == -1)
			CacheUtils.saveIntToSharePrefs(this, "file_setting",
					"key_private_talk_notify", 1);
	}

	/**
	 * 检查是否第一次升级app 此处仅用于初始化一些数据
	 * */
	private void checkFirstLoginInNewVersion() {
		// The stored code is 0 before any version has been saved, so a first install also clears
		// the caches.
		int preVersionCode = CacheUtils.getIntFromSharePrefs(this,
				"file_version", "versionCode", 0);
		if (preVersionCode != SystemUtils.getAppVersionCode(this)) {
			clearUserData();
		}
	}
	
	/**
	 * 清空缓存的用户数据
	 */
	private void clearUserData(){
		// Writes null under each of the three home-screen cache keys.
		OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this, "file_json_cache",
				"key_home_entity", null);
		OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this, "file_json_cache",
				"key_latest_dubbing_course", null);
		OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this, "file_json_cache",
				"key_unfinished_course", null);
	}

	/***
	 * 创建缓存目录，包括根目录、图片缓存、课程缓存、课程下载目录和配音作品目录
	 */
	private void makeCacheDir() {
		// Skipped when no SD card exists. mkdir creates only one level, and the base directory is
		// made first.
		if (AppUtils.existSDCard()) {
			File file = new File(Constants.APP_CACHE_BASE_DIR);
			if (!file.exists())
				file.mkdir();

			file = new File(Constants.APP_IMAGE_CACHE_DIR);
			if (!file.exists())
				file.mkdir();

			file = new File(Constants.APP_COURSE_CACHE_DIR);
			if (!file.exists())
				file.mkdir();

			file = new File(Constants.APP_COURSE_DOWNLOAD_DIR);
			if (!file.exists())
				file.mkdir();
			
			file = new File(Constants.APP_DUB_ART_DIR);
			if (!file.exists())
				file.mkdir();
		}
	}

	private void modifyDatabase() {
		User user = IShowDubbingApplication.getInstance().getUser_2();
		// Contacts are rebuilt only when none are stored for this user's uid.
		if (user != null) {
			if (dataBaseHelper == null) {
				dataBaseHelper = DataBaseHelper.getInstance();
			}
			if (dataBaseHelper != null) {
				List<Contactor> list = dataBaseHelper
						.findContactorList(String.valueOf(user.uid));
				if (list == null || list.isEmpty()) {
					list = getContactorList(user.uid);
					dataBaseHelper.saveOrUpdateContactorList(list);
				}
			}
		}
	}

	private List<Contactor> getContactorList(int userId) {
		List<Contactor> cList = new ArrayList<Contactor>();
		List<ChatMessage> list = dataBaseHelper
				.findLastedMessageListByUserId(String.valueOf(userId));
		if (list != null) {
			for (ChatMessage msg : list) {
				Contactor c = convertToMessage.getContactorFromChatMessage(msg);
				// Messages that convert to null are skipped; the result is an empty list, never
				// null, when nothing converts.
				if (c != null) {
					cList.add(c);
				}
			}
		}
		return cList;
	}
	
	/***
	 * 启动MessageService
	 */
	private void startMessageService() {
		// The uid comes from NetInterface, not from the user field.
		String userId = String.valueOf(netInterface.getUid());
		startService(MessageService.createIntent(this, userId));
	}
	
	/**
	 * 处理版本升级：旧版本清空消息，版本变化时记录升级标志，并保存当前版本号
	 */
	private void handleDiffVersion() {
		CLog.d(TAG, "handleDiffVersion");
		int curVersionCode = SystemUtils.getAppVersionCode(this);
		int preVersionCode = CacheUtils.getIntFromSharePrefs(this, "file_version", "versionCode", 0);
		
		// Stored message history is cleared only when a version code was stored and it is below
		// 1019. Example: a stored 1018 clears the messages; a stored 0 does not.
		if(preVersionCode != 0 && preVersionCode < 1019){
			CLog.d(TAG, "handleDiffVersion is V3.17 before");

			dataBaseHelper.clearAllMessage();
		}
		
		// After a version change the update flag is set. The current code is then saved, so the
		// next launch no longer sees a change, though this method never resets the flag.
		if(preVersionCode != curVersionCode){
			CacheUtils.saveIntToSharePrefs(this, "file_setting", "is_app_update", 1);
		}

		CacheUtils.saveIntToSharePrefs(this, "file_version", "versionCode", curVersionCode);
	}

	private void bindGuest(){
		// The guest binding call runs only when isV312Before() is true and a nonzero uid exists;
		// an HttpException is printed and ignored.
		if(IShowDubbingApplication.getInstance().isV312Before()){
			CLog.d(TAG, "bindGuest is V3.12 Before");
			//游客绑定
			int uid = netInterface.getUid();
			if(uid != 0){
				try {//已经登陆了
					netInterface.tieupGuest(this, uid, SystemUtils.getDeviceId(this));
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		CLog.d(TAG, "onKeyDown");
		
		// The app exits only for relogin launches, on the first back key-down rather than repeats;
		// super still handles the key afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0  && isRelogin) {
			
			CLog.d(TAG, "AppExit");
			exitApp();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fetches user data without the default progress behaviour (false flag). Success starts the
	 * message service and MainActivity. A null result falls back to visitor mode and intentClass.
	 */
	private class RefreshUserDataTask extends ProgressTask<User> {

		protected RefreshUserDataTask(Context context) {
			super(context, false);
		}

		@Override
		protected User getData() throws Exception {
			return netInterface.getUserData(context);
		}

		@Override
		protected void onLoadFinished(User result) {
			if (result != null) {
				startMessageService(); // 启动消息service,登入成功以后就应该启动messageservice
				startActivity(new Intent(context, MainActivity.class));
			}else{
				//没有拿到user信息，说明没有登陆，或者已经退出登陆
				User.getVisitor(context);
				startActivity(new Intent(context, intentClass));
				finish();
	        }
		}
	}
}
